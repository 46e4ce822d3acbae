/*
 * Builds coded exception messages from one of three inputs: a type descriptor, a free message with
 * a cause, or small integer codes that select fixed texts.
 */
package unnamed;

import expo.modules.kotlin.exception.CodedException;

public final class FileOperationException extends CodedException
{
    public FileOperationException(final TypeDescriptor typeDescriptor) {
        super("Unsupported type: '" + typeDescriptor + "'", null);
    }

    public FileOperationException(final String message, final Throwable t) {
        super(message, t);
    }

    public FileOperationException(final String s, final int code) {
        super(messageFor(s, code), null);
    }

    public FileOperationException(final int code) {
        super(messageFor(code), null);
    }

    /**
     * Code 10 gives the watch-permission text with s as the path. Any other code treats s as
     * upload detail; for example, code 3 with "x" gives "Unable to upload a file: x".
     */
    private static String messageFor(final String s, final int code) {
        switch (code) {
            case 10: {
                return Strings.format("No permission to watch path '", s, "'");
            }
            default: {
                return "Unable to upload a file: ".concat(s);
            }
        }
    }

    /**
     * Codes 6, 7 and 8 map to their own texts; every other code, including 0, falls through to the
     * content URI mode message.
     */
    private static String messageFor(final int code) {
        switch (code) {
            case 6: {
                return "Upload was cancelled";
            }
            case 7: {
                return "User rejected permissions";
            }
            case 8: {
                return "Cannot use shared object that was already released";
            }
            default: {
                return "READ_WRITE mode is not supported for content:// URIs. Content providers may not support simultaneous read and write access. Use READ or WRITE mode instead.";
            }
        }
    }
}
