/*
 * Checks Currency lookup, CurrencyAmount addition and formatting, Commission amounts and
 * CurrencyPair ordering. Each code resolves to one shared instance, and GBp is a cent currency
 * distinct from GBP. Addition stays exact when either side is BigDecimal-backed and refuses mixed
 * currencies. Pairs are written in one market order whichever way the currencies are given, and
 * refuse cent or identical currencies.
 */
package com.pelvivik.fund.api;

import static com.pelvivik.fund.api.Currency.AUD;
import static com.pelvivik.fund.api.Currency.CHF;
import static com.pelvivik.fund.api.Currency.EUR;
import static com.pelvivik.fund.api.Currency.GBP;
import static com.pelvivik.fund.api.Currency.JPY;
import static com.pelvivik.fund.api.Currency.NZD;
import static com.pelvivik.fund.api.Currency.USD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class CurrencyTest {

  @Test
  void getInstanceGivesOneInstanceACodeAndKnowsCentCurrencies() {
    assertSame(EUR, Currency.getInstance("EUR"));
    Currency pence = Currency.getInstance("GBp");
    // Repeated lookups of one code return the same instance, cent codes included.
    assertSame(pence, Currency.getInstance("GBp"));
    assertNotSame(GBP, pence);
    assertTrue(pence.isCentCurrency());
    assertFalse(GBP.isCentCurrency());
  }

  @Test
  void malformedOrUnknownCodesAreRefused() {
    // Lowercase, too long, holding a digit, null and unlisted codes all throw
    // IllegalArgumentException; each code doubles as the failure message.
    for (String code : new String[] {"eur", "EURO", "E1R", null, "ABC"}) {
      assertThrows(IllegalArgumentException.class, () -> Currency.getInstance(code), code);
    }
  }

  @Test
  void addKeepsAnExactSideExactAndRefusesAnotherCurrency() {
    CurrencyAmount tenth = CurrencyAmount.of(0.1, EUR);
    CurrencyAmount one = CurrencyAmount.of(BigDecimal.ONE, EUR);

    // Two double-backed amounts add as doubles and keep the binary rounding error.
    assertEquals(0.30000000000000004, tenth.add(CurrencyAmount.of(0.2, EUR)).getAmountAsDouble());
    assertEquals(new BigDecimal("1.1"), one.add(tenth).getExactAmount());
    // The exact side wins whichever operand it is.
    assertEquals(new BigDecimal("1.1"), tenth.add(one).getExactAmount());
    assertThrows(IllegalArgumentException.class, () -> tenth.add(CurrencyAmount.of(0.1, USD)));
    assertTrue(CurrencyAmount.of(0.0, EUR).isZero());
    assertFalse(tenth.isZero());
  }

  @Test
  void formatPutsTheCodeBeforeTheLocalNumber() {
    CurrencyAmount amount = CurrencyAmount.of(1234.5, EUR);
    assertEquals("EUR 1,234.5", amount.format(Locale.US));
    assertEquals("EUR 1.234,5", amount.format(Locale.GERMANY));
    // A null locale falls back to the default-locale number format.
    assertEquals("EUR " + NumberFormat.getNumberInstance().format(1234.5), amount.format(null));
  }

  @Test
  void commissionsAreExactOrDoubleBackedAsGiven() {
    CurrencyAmount fifth = CurrencyAmount.of(0.2, EUR);
    // Commission.of with a double gives a double-backed amount and with a BigDecimal an exact one,
    // so the same sum differs.
    assertEquals(0.30000000000000004, Commission.of("fee", 0.1, EUR).getAmount().add(fifth).getAmountAsDouble());
    assertEquals(new BigDecimal("0.3"),
        Commission.of("fee", new BigDecimal("0.1"), EUR).getAmount().add(fifth).getExactAmount());
    assertEquals("broker", Commission.of("broker", fifth).getType());
  }

  @Test
  void pairsFollowTheMarketOrder() {
    // The currencies, not the argument order, decide the result: EUR comes before USD here, and
    // CHF before JPY both ways round below.
    assertEquals("EUR.USD", CurrencyPair.of("USD", "EUR").toString());
    assertEquals("GBP.AUD", CurrencyPair.of(AUD, GBP).toString());
    assertEquals("NZD.USD", CurrencyPair.of(USD, NZD).toString());
    assertEquals("USD.JPY", CurrencyPair.of(JPY, USD).toString());
    assertEquals("CHF.JPY", CurrencyPair.of(JPY, CHF).toString());
    assertEquals("CHF.JPY", CurrencyPair.of(CHF, JPY).toString());

    FxTrade trade = mock(FxTrade.class);
    when(trade.getBuyCurrency()).thenReturn(USD);
    when(trade.getSellCurrency()).thenReturn(EUR);
    // Runs the real getCurrencyPair, which builds the pair from the mocked buy and sell
    // currencies.
    when(trade.getCurrencyPair()).thenCallRealMethod();
    assertEquals("EUR.USD", trade.getCurrencyPair().toString());
  }

  @Test
  void pairsOfCentOrIdenticalCurrenciesAreRefused() {
    // A cent currency on either side is refused, and so is a currency paired with itself.
    assertThrows(IllegalArgumentException.class, () -> CurrencyPair.of("GBp", "USD"));
    assertThrows(IllegalArgumentException.class, () -> CurrencyPair.of(USD, Currency.getInstance("USd")));
    assertThrows(IllegalArgumentException.class, () -> CurrencyPair.of(EUR, EUR));
  }
}
