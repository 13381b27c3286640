/*
 * Response of serviceReport: whether it worked, and the month's services of the parlor counted by
 * department and by category.
 */
package com.employee.app.models.ServiceReport;

import java.util.List;

public class ServiceReportResponse {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ServiceReportData> departments;
        private List<ServiceCategoryData> categories;

        public List<ServiceReportData> getDepartments() {
            return departments;
        }

        public List<ServiceCategoryData> getCategories() {
            return categories;
        }
    }
}
