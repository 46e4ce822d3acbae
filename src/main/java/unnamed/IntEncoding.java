/*
 * Names three integer encodings: DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public enum IntEncoding
{
    DEFAULT,
    SIGNED,
    FIXED;
}
