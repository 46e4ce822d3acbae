package unnamed;

final public class ModeDispatch extends Operation {

    final public int mode;
    final public int index;
    final public double scale;

    /**
     * Arguments come as index, scale, mode, which differs from the field order.
     */
    public ModeDispatch( int first, double second, int third ) {
        super();

        this.mode = third;
        this.index = first;
        this.scale = second;
    }

    @Override public final void apply( Visitor visitor ) {
        // Only mode 0 reaches visitFirst; every other value goes to visitSecond.
        switch ( mode ) {
            case 0:
                visitor.visitFirst( index, scale );
                break;

            default:
                visitor.visitSecond( index, scale );
        }
    }

}
