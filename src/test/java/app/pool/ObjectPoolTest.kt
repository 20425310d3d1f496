/*
 * Releasing the same instance twice throws IllegalStateException, while an equal but distinct
 * instance is kept. With capacity 2, a third release is dropped, and a capacity of 0 is rejected.
 */
package app.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ObjectPoolTest {
    @Test
    fun releaseKeepsDistinctInstancesUntilFull() {
        val pool = ObjectPool<StringBuilder>(2)
        val first = StringBuilder("a")
        pool.release(first)
        assertThrows(IllegalStateException::class.java) { pool.release(first) }
        pool.release(StringBuilder("a"))
        pool.release(StringBuilder("dropped"))
        assertEquals(2, pool.size)
        assertSame(first, pool.pool[0])
        assertEquals("a", pool.pool[1].toString())
        assertThrows(IllegalArgumentException::class.java) { ObjectPool<Any>(0) }
    }
}
