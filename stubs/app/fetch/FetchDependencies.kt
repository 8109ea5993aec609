package app.fetch

import androidx.privacysandbox.ads.adservices.topics.TopicsManager

/**
 * Stand-in for what the Java-futures wrapper of ads-adservices' Topics API keeps private
 * (TopicsManagerFutures' implementation): the TopicsManager that app/fetch/FetchSuspendLambda
 * asks for topics.
 */
class FetchDependencies(val fetcher: TopicsManager)
