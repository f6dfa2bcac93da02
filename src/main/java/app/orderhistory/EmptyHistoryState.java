package app.orderhistory;

public final class EmptyHistoryState extends FilterRequestData {
    /**
     * One shared instance, the private constructor prevents any other.
     */
    public static final EmptyHistoryState EMPTY = new EmptyHistoryState();

    private EmptyHistoryState() {
        super();
    }
}
