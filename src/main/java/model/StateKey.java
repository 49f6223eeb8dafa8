/*
 * Empty key type compared by identity, since it keeps Object equality.
 */
package model;

public class StateKey {
}
