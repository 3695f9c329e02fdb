package kit;

import android.icu.text.Transliterator;

/** Brings a category name written in Traditional Chinese to the Simplified form the types use. */
public class Converter {

    public static String convert(String text) {
        return Transliterator.getInstance("Traditional-Simplified").transliterate(text);
    }
}
