/*
 * Operation carrying an index and a scale that, when applied, forwards both to one of two visitor
 * methods chosen by mode.
 */
package unnamed;

final public class ModeDispatch extends Operation {

    final public int mode;
    final public int index;
    final public double scale;

    public ModeDispatch( int index, double scale, int mode ) {
        super();

        this.mode = mode;
        this.index = index;
        this.scale = scale;
    }

    @Override public final void apply( Visitor visitor ) {
        // Mode 0 calls visitFirst; any other value, negative ones included, goes to visitSecond.
        switch ( mode ) {
            case 0:
                visitor.visitFirst( index, scale );
                break;

            default:
                visitor.visitSecond( index, scale );
        }
    }

}
