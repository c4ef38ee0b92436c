package payment.renbevia.com.payment;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820677;


        public static final int try_again = 2131822289;
    }
}
