package unnamed;

public final class FactorySupplier implements Thunk
{
    public final FactoryOwner owner;
    public final int switching_field;

    /**
     * switching_field 0 wraps owner in a new FactoryImpl. Any other value calls
     * Utils.createInstance with owner.type.
     */
    @Override
    public final Object invoke() {
        final int switching_field = this.switching_field;
        final FactoryOwner owner = this.owner;
        switch (switching_field) {
            default: {
                return Utils.createInstance(owner.type);
            }
            case 0: {
                return new FactoryImpl(owner);
            }
        }
    }

    public FactorySupplier(final FactoryOwner owner, final int switching_field) {
        this.switching_field = switching_field;
        this.owner = owner;
    }
}
