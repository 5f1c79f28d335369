package com.ralvevel.attired.util;

public class XmlCharUtils {

    
    public static boolean containsInvalidChars(String string) {
        if (!StringUtils.isEmpty(string)) {
            int len = string.length();
            for(int i=0; i<len; i++) {
                if(!isValidXmlChar(string.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    
    /**
     * Accepts tab, LF, CR and the listed ranges. A char never exceeds 0xFFFF, so a
     * supplementary character is judged by its two surrogate halves (0xD800-0xDFFF), and both are
     * rejected.
     */
    private static boolean isValidXmlChar(final char ch) {
        return ch == 0x9 || ch == 0xA || ch == 0xD ||
            (ch >= 0x20 && ch <= 0xD7FF) || (ch >= 0xE000 && ch <= 0xFFFD) ||
            (ch >= 0x10000 && ch <= 0x10FFFF);
    }

    
    public static String removeInvalidChars(String s) {
        if(containsInvalidChars(s)) {
            StringBuilder buffer = null;
            int len = s.length();
            for(int i=0; i<len; i++) {
                char ch = s.charAt(i);
                if(isValidXmlChar(ch)) {
                    // The builder is only created once a kept char is found, and it is sized to
                    // the input length.
                    if(buffer == null) {
                        buffer = new StringBuilder(s.length());
                    }
                    buffer.append(ch);
                }
            }
            // If nothing was dropped, the original string is returned; if nothing was kept (buffer
            // stays null), an empty string is returned.
            if(buffer == null) {
                return "";
            }
            if(buffer.length() != len) {
                return buffer.toString();
            }
        }
        return s;
    }
}
