package garvidor.companyapp.training.Component;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts for display.
 */
public class Number_Formater_Aln {

    /** "1500000" gives "1,500,000" and "0.0512" gives "0.0512"; text that is no number comes back as it is */
    public String GetMoneyFormat(String number) {
        try {
            return new DecimalFormat("#,##0.########", DecimalFormatSymbols.getInstance(Locale.US)).format(new BigDecimal(number));
        } catch (Exception e) {
            return number;
        }
    }
}
