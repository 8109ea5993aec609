package app.util2

import app.pelledor.core.ActionLambda

/** The value an ActionLambda computes (its invoke), under the name SharedUtils calls. */
fun ActionLambda.compute(): Any? = invoke()
