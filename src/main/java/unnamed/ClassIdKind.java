/*
 * Each constant carries a fixed wire number, here 0, 1 and 2.
 */
package unnamed;

/** Values of GeneratedMessage.kind with their wire numbers. */
public enum ClassIdKind {
    NONE(0),
    INTERNAL_TO_CLASS_ID(1),
    DESC_TO_CLASS_ID(2);

    public final int number;

    ClassIdKind(int number) {
        this.number = number;
    }
}
