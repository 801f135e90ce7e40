/*
 * Holds up to maxSize objects in a fixed array used as a stack: recycle and tryRelease push on
 * top, acquire pops the newest or returns null when empty.
 */
package pool

class ObjectPool(maxSize: Int = 256) {
    private val items: Array<Any?>
    var size = 0
        private set

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    fun acquire(): Any? {
        if (size > 0) {
            size--
            val element = items[size]
            // Clearing the slot drops the pool's reference to the returned object.
            items[size] = null
            return element
        }
        return null
    }

    fun recycle(instance: Any) {
        // A full pool silently drops the instance, and duplicates are not checked here, unlike in
        // tryRelease.
        if (size < items.size) {
            items[size++] = instance
        }
    }

    // Wirft IllegalStateException, wenn dieselbe Instanz bereits im Pool liegt
    fun tryRelease(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }
}
