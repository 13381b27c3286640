/*
 * The four lucky-draw rules, as HTML text, in the payload of Rules_response.
 */
package com.employee.app.models.LuckyDrawNew;

public class Rules {
    private String rule1;
    private String rule2;
    private String rule3;
    private String rule4;

    public String getRule1() {
        return rule1;
    }

    public String getRule2() {
        return rule2;
    }

    public String getRule3() {
        return rule3;
    }

    public String getRule4() {
        return rule4;
    }
}
