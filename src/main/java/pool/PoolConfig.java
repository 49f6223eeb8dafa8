/*
 * Empty configuration type with no fields or behaviour.
 */
package pool;

public class PoolConfig {
}
