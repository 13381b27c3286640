/*
 * Reply of post_edt_profile: the saved position.
 */
package com.employee.app.models.EditProfile;

public class EditProfile_Response {
    private boolean success;
    private EditData data;

    public boolean getSuccess() {
        return success;
    }

    public EditData getData() {
        return data;
    }
}
