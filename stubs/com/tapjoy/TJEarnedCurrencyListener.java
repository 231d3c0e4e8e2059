// Stand-in for the Tapjoy SDK (not rebuilt): told when currency is earned.
package com.tapjoy;

public interface TJEarnedCurrencyListener {
    void onEarnedCurrency(String currencyName, int amount);
}
