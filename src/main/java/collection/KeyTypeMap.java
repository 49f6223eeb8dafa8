/*
 * Hash map from string keys to integer values, with no added behaviour.
 */
package collection;

import java.util.HashMap;

public class KeyTypeMap extends HashMap<String, Integer> {
}
