package com.employee.app.appointments;

public class GFG {
    // removes every occurrence of word from the string
    public static String removeWord(String string,
                                    String word)
    {
        if (string.contains(word)) {
            // The word is used as a regular expression, so characters such as a dot or a bracket
            // match as patterns rather than literally.
            string = string.replaceAll(word,"")
                    .replaceAll(word, "");
        }

        return string;
    }
}
