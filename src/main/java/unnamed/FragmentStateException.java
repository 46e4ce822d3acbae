package unnamed;

public class FragmentStateException extends RuntimeException {
    public FragmentStateException(String message) {
        super(message);
    }
}
