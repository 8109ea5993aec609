package pool

/** The merged helpers' constant (pools.BufferPool) under the name AppHelpers uses; the kind tells it apart. */
typealias BufferPool = pools.BufferPool
