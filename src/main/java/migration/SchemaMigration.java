/*
 * Records a schema migration's start and end version numbers.
 */
package migration;

public class SchemaMigration {
    public int startVersion, endVersion;

    public SchemaMigration(int start, int end) {
        startVersion = start;
        endVersion = end;
    }
}
