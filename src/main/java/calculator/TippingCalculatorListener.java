package calculator;

/** What the odds calculator asks of the screen: the singles odds tapped, and an ad's impression URL to ping. */
public interface TippingCalculatorListener {
    void onSinglesOddsClicked(int odds);

    void onImpressionUrl(String url);
}
