package unnamed;

public final class FactorySupplier implements Thunk
{
    public final FactoryOwner owner;
    public final int kind;

    /**
     * kind 0 wraps owner in a new FactoryImpl. Any other value calls
     * Utils.createInstance with owner.type.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return Utils.createInstance(this.owner.type);
            }
            case 0: {
                return new FactoryImpl(this.owner);
            }
        }
    }

    public FactorySupplier(final FactoryOwner owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
