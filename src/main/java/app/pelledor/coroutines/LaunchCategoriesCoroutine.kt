package app.pelledor.coroutines

internal suspend fun launchCategoriesCoroutine(fragment: AssetDetailsFragment) {
    // w0 is given the fragment; categories are collected inside its block.
    rd.l_2.w0(fragment) {
        collectCategoriesCoroutine(fragment)
    }
}
