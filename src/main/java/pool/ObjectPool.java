/*
 * Pool that records only the capacity it was given.
 */
package pool;

public class ObjectPool {
    public int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
