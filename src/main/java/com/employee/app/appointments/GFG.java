package com.employee.app.appointments;

public class GFG {
    // removes every occurrence of word from the string
    public static String removeWord(String string,
                                    String word)
    {
        if (string.contains(word)) {
            // The word is matched literally, so characters such as a dot or a bracket
            // are removed only where they appear in the word itself.
            string = string.replace(word,"")
                    .replace(word, "");
        }

        return string;
    }
}
