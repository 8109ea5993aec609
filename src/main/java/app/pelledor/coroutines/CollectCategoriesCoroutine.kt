package app.pelledor.coroutines

internal suspend fun collectCategoriesCoroutine(fragment: AssetDetailsFragment) {
    // Range option and page size are read once, when the query is built.
    fragment.getRangeOption().query(fragment.getPageSize())
      .run { v2.g_2.o(this, CategoriesCollector(fragment, null)) }
}
