// Stand-in for the Tapjoy SDK (not rebuilt): the answer to awarding currency.
package com.tapjoy;

public interface TJAwardCurrencyListener {
    void onAwardCurrencyResponse(String currencyName, int balance);

    void onAwardCurrencyResponseFailure(String error);
}
