/*
 * Declares no fields or methods and exists only as a type.
 */
package startup;

public class BootLauncher {
}
