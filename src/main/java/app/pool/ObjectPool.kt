/*
 * Keeps up to maxSize released instances in a fixed array, with size counting filled slots from
 * index 0; a double release throws and releases beyond capacity are dropped.
 */
package app.pool

class ObjectPool<T : Any>(maxSize: Int) {
    @JvmField
    var size = 0

    @JvmField
    val pool: Array<Any?>

    init {
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        pool = arrayOfNulls(maxSize)
    }

    fun release(instance: T) {
        for (i in 0 until size) {
            if (pool[i] === instance) throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size++] = instance
        }
    }
}
