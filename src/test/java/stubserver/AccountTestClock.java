package stubserver;

/** For the account tests: moves the server's clock on, as if time had passed (SMS limits). */
public final class AccountTestClock {
    private AccountTestClock() {
    }

    public static void skip(StubServer server, final long ms) {
        final Accounts.Clock before = server.accounts.clock;
        server.accounts.clock = new Accounts.Clock() {
            @Override
            long now() {
                return before.now() + ms;
            }
        };
    }
}
