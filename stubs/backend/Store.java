/* Stand-in for the app's backend, which can't be had: its one in-memory store, seeded from stubs/backend/seed.json
 * (class-path resource /backend/seed.json). Holds employees, parlors, appointments and training chapters; what the
 * app posts is written here, so it shows on the next read. Appointment days in the seed are offsets from today. */
package backend;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    public static class Employee {
        public String id;
        public String phoneNumber;
        public String fname;
        public String lname;
        public String password;
        /** 0 salon owner, 1 manager, 3 home-service employee. */
        public int uType;
        public Integer role;
        /** 10 marks a home-service partner still onboarding. */
        public int parlorType;
        public List<String> parlorIds = new ArrayList<>();
        public boolean blocked;
        public boolean salonPassPayment;
        public boolean threeXModel;
        public String firebaseToken;
        // home service
        public double walletBalance;
        public double rating;
        public boolean active;
        public boolean locked;
        public String lockTitle;
        public String lockMessage;
        public String latitude;
        public String longitude;
        public String city;
        public int homeServiceEmployeeCategory;
        public String homeServiceCategory;
        public String employeeCategory;
        public boolean verifiedForHomeService;
        public boolean submittedForApproval;
        // profile
        public String dob;
        public String fathersName;
        public String gender;
        public int dayOff;
        public String panNo;
        public String aadhaarNo;
        public String panPic;
        public String aadhaarPic;
        public String profilePic;
        public String serviceablePinCodes;
        public String accountNumber;
        public boolean tncAccepted;
        public JsonObject address;
        public JsonObject permanentAddress;
        /** Watched percentage (0-100) per training chapter id. */
        public Map<String, Integer> trainingProgress = new HashMap<>();
    }

    public static class Parlor {
        public String id;
        public String name;
        public int parlorType;
        public String latitude;
        public String longitude;
        public String parlorTax;
        public boolean isLedger;
        public boolean isCrmDashbord;
        public boolean active = true;
    }

    public static class Appointment {
        public String id;
        public String employeeId;
        public String parlorId;
        public String clientName;
        /** Days from today (seed); turned into date on load. */
        public int day;
        /** yyyy-MM-dd */
        public String date;
        public String time;
        public String serviceName;
        /** star, exclusive or basic. */
        public String appointmentType;
        /** Pending, Accepted, Completed, Cancelled or Missed. */
        public String status;
        public boolean late;
        public boolean repeat;
    }

    public static class Chapter {
        public String chapterId;
        public String title;
        /** Paths on this server. */
        public String videoUrl;
        public String thumbnail;
        public String duration;
    }

    public static class TrainingGroup {
        public String title;
        public List<Chapter> chapters = new ArrayList<>();
    }

    public List<Employee> employees = new ArrayList<>();
    public List<Parlor> parlors = new ArrayList<>();
    public List<Appointment> appointments = new ArrayList<>();
    public List<TrainingGroup> training = new ArrayList<>();
    /** createSalonBasicDetails bodies as posted, with the employeeId they belong to. */
    public List<JsonObject> salonRegistrations = new ArrayList<>();
    /** Report figures (jobs 9, 19-27): entries {parlorId, day (offset from today) or month (offset from this month), data}. */
    public List<JsonObject> dailyReports = new ArrayList<>();
    public List<JsonObject> dayWiseCollections = new ArrayList<>();
    public List<JsonObject> profitLoss = new ArrayList<>();
    public List<JsonObject> vitalReports = new ArrayList<>();
    public List<JsonObject> employeePerformance = new ArrayList<>();
    public List<JsonObject> weeklyReports = new ArrayList<>();
    /** Incentive figures per employee: {employeeId, month (offset), data: [Employee {name, details}]}. */
    public List<JsonObject> incentives = new ArrayList<>();
    /** Settlement (jobs 28-32): periods {period, range}; settlements {parlorId, period, data}; ledgers {parlorId, month
     * (offset), data}; home-service payouts {employeeId, data}; payout bank accounts as last posted, per employeeId. */
    public List<JsonObject> settlementPeriods = new ArrayList<>();
    public List<JsonObject> settlements = new ArrayList<>();
    public List<JsonObject> settlementLedgers = new ArrayList<>();
    public List<JsonObject> homeSettlements = new ArrayList<>();
    public List<JsonObject> bankAccounts = new ArrayList<>();
    /** Staff (job 33): salary per employee {employeeId, empSalary}; appointments per employee {employeeId, appointmentId,
     * customerName, startTime, services: [{name, revenue}]}, newest first. */
    public List<JsonObject> staffSalaries = new ArrayList<>();
    /** Today's figures per employee for the employee list: {employeeId, completedRevenue, completedcount, bookedRevenue,
     * bookedcount, checkIn: {first, last}}. */
    public List<JsonObject> staffDays = new ArrayList<>();
    public List<JsonObject> staffAppointments = new ArrayList<>();
    /** Wallet ledger (jobs 51, 52): entries {employeeId, ledgerId, type, credit, balance, date, time, userName, reason, ...}. */
    public List<JsonObject> walletLedger = new ArrayList<>();
    /** Suggested wallet top-ups per employee: {employeeId, suggestedTopUp, totalRevenue, suggestedArray}. */
    public List<JsonObject> walletTopUps = new ArrayList<>();
    /** Training topics (job 53): {chapterId, topicId, title, videoUrl, thumbnail, duration, totalDuration (seconds)}. */
    public List<JsonObject> trainingTopics = new ArrayList<>();
    /** Seconds watched per employee and topic: {employeeId, topicId, seconds}. */
    public List<JsonObject> topicWatch = new ArrayList<>();
    /** Watch times posted with no employee (the training service's SeektimePost): {topicId, seconds}. */
    public List<JsonObject> unattributedWatch = new ArrayList<>();
    /** Jobs 9, 25, 27: service report and salon support per month, KPIs and subscribers per parlor, dashboard per day,
     *  CRM report (HTML) per parlor. */
    public List<JsonObject> serviceReports = new ArrayList<>();
    public List<JsonObject> salonSupportReports = new ArrayList<>();
    public List<JsonObject> salonKpis = new ArrayList<>();
    public List<JsonObject> subscriberReports = new ArrayList<>();
    public List<JsonObject> dashboards = new ArrayList<>();
    public List<JsonObject> crmReports = new ArrayList<>();
    /** Home-service appointment extras by appointment id (jobs 10, 42, 44, 45): {phone, address, landmark, city,
     * latitude, longitude, amount}; the start OTP is stored here as "otp" once made. */
    public Map<String, JsonObject> appointmentDetails = new HashMap<>();
    /** Home-service lead requests and missed requests (job 43): {employeeId, leadType (1 lead, 4 missed), appointmentId,
     * clientName, day (offset from today), time, services, appointmentType, notificationWave, requestTime, status,
     * statusText, reason, allotedToYou}. */
    public List<JsonObject> leads = new ArrayList<>();
    /** Monthly settlement (job 30): {parlorId, month (offset from this month), data: {parlor, sett: [Sett]}}. */
    public List<JsonObject> monthlySettlements = new ArrayList<>();
    /** Punches (jobs 34, 35) as posted: {employeeId, mode, time (yyyy-MM-dd HH:mm:ss), lattitude, longitude, address,
     * remark, ...}; seeded ones carry month (offset from this month) and dayOfMonth in place of the date. */
    public List<JsonObject> punches = new ArrayList<>();
    /** Referrals (job 36) as posted: {employeeId, name, phoneNumber, contactArray: [{name, number}]}. */
    public List<JsonObject> referrals = new ArrayList<>();
    /** Leaves (jobs 18, 75), the last one applied per employee: {employeeId, leaveStartTime, leaveEndTime}. */
    public List<JsonObject> leaves = new ArrayList<>();

    /** Portfolio (jobs 68-70): users {portfolioId, name, tokens (social sign-in tokens), phoneNumber, phoneVerification,
     * gender, emailId, profilePic, portfolioPosition, description, location}; posts {id, artistId, collectionId,
     * description, images, coverImage, tagIds, likes (portfolioIds), comments [{userId, comment, date}], rating}, oldest
     * first; tags {id, tagName, positionId}; collections {id, collName, positionId}; positions {_id, positionName}. */
    public List<JsonObject> portfolioUsers = new ArrayList<>();
    public List<JsonObject> portfolioPosts = new ArrayList<>();
    public List<JsonObject> portfolioTags = new ArrayList<>();
    public List<JsonObject> portfolioCollections = new ArrayList<>();
    public List<JsonObject> portfolioPositions = new ArrayList<>();
    /** Pictures uploaded to the Cloudinary stand-in (profile photos, published posts), by path ("media/portfolio/..."). */
    public Map<String, byte[]> portfolioUploads = new HashMap<>();
    /** Salon screens (jobs 11-16, 67, 71, 72, 74, 78; SalonRoutes): reviews {parlorId, employeeId, userName, rating,
     * text, time, reply, replyDate}; salon profiles (GetParlorInfoData); coupons {parlorId, discount, couponCode, active,
     * appointment}; visit calendar {parlorId, month (offset), day, event}. */
    public List<JsonObject> salonReviews = new ArrayList<>();
    public List<JsonObject> salonInfo = new ArrayList<>();
    public List<JsonObject> coupons = new ArrayList<>();
    public List<JsonObject> calendarEvents = new ArrayList<>();
    /** Notifications {parlorId, day (offset), notificationId, action, [actionId], title, message}; inventory re-orders
     * {parlorId, month (offset), _id, name, orderAmount, newOrderAmount, approvalStatus, notes, receivedAt, imageUrl,
     * items}. */
    public List<JsonObject> notifications = new ArrayList<>();
    public List<JsonObject> reorders = new ArrayList<>();
    /** Lucky draws: salon winners {parlorId, amount, hoursAgo, employeeName, reason, status, stringToPrint}; rules
     * {parlorId, rule1..rule4}; an employee's wins {employeeId, _id, amount, hoursAgo, reason, status, stringToPrint};
     * the older weekly draw {weekNumber, parlorId, parlorName, amount, weekDate, employeesList}. */
    public List<JsonObject> salonDraws = new ArrayList<>();
    public List<JsonObject> drawRules = new ArrayList<>();
    public List<JsonObject> myDraws = new ArrayList<>();
    public List<JsonObject> weeklyDraws = new ArrayList<>();
    /** Customers {parlorId, id, name, appointments: [{date, amount, services}]}; reviews of a service as posted;
     * temperatures {employeeId, temperature, date}. */
    public List<JsonObject> customers = new ArrayList<>();
    public List<JsonObject> serviceReviews = new ArrayList<>();
    public List<JsonObject> temperatures = new ArrayList<>();
    /** Support (jobs 17, 66; SupportRoutes): the contact line {phoneNumber, openFrom, openTo (India time)} and the
     * messages sent to it {employeeId, message}. */
    public JsonObject contactUs = new JsonObject();
    public List<JsonObject> contactMessages = new ArrayList<>();
    /** Concerns a salon can raise {concernGroupId, categoryName, concern: [{concernId, concernName}]}; concern threads
     * {threadId, raisedBy, parlorId, concernName, categoryName, priority, time, open, members, messages}. */
    public List<JsonObject> concerns = new ArrayList<>();
    public List<JsonObject> concernThreads = new ArrayList<>();

    private static final String OTPS_KEY = "backend.standin.otps";

    static Store load() {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/backend/seed.json"));
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            Store store = StandInServer.GSON.fromJson(reader, Store.class);
            reader.close();
            LocalDate today = LocalDate.now();
            for (Appointment appointment : store.appointments) {
                if (appointment.date == null) {
                    appointment.date = today.plusDays(appointment.day).toString();
                }
            }
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed stubs/backend/seed.json can't be read", e);
        }
    }

    /**
     * OTPs waiting per phone number. Kept in the JVM's system properties (a JDK map, so every class loader sees the
     * same one): tests in another class loader read the OTP that the serving instance made.
     */
    @SuppressWarnings("unchecked")
    static Map<String, String> otps() {
        Properties properties = System.getProperties();
        synchronized (properties) {
            Object map = properties.get(OTPS_KEY);
            if (map == null) {
                map = new ConcurrentHashMap<String, String>();
                properties.put(OTPS_KEY, map);
            }
            return (Map<String, String>) map;
        }
    }

    public Employee employee(String id) {
        for (Employee employee : employees) {
            if (employee.id.equals(id)) {
                return employee;
            }
        }
        return null;
    }

    public Employee employeeByPhone(String phone) {
        for (Employee employee : employees) {
            if (employee.phoneNumber.equals(phone == null ? null : phone.trim())) {
                return employee;
            }
        }
        return null;
    }

    public Parlor parlor(String id) {
        for (Parlor parlor : parlors) {
            if (parlor.id.equals(id)) {
                return parlor;
            }
        }
        return null;
    }

    public List<Parlor> parlorsOf(Employee employee) {
        List<Parlor> result = new ArrayList<>();
        for (String id : employee.parlorIds) {
            Parlor parlor = parlor(id);
            if (parlor != null) {
                result.add(parlor);
            }
        }
        return result;
    }

    public List<Appointment> appointmentsOf(String employeeId) {
        List<Appointment> result = new ArrayList<>();
        for (Appointment appointment : appointments) {
            if (appointment.employeeId.equals(employeeId)) {
                result.add(appointment);
            }
        }
        return result;
    }

    public int progress(Employee employee, String chapterId) {
        Integer percent = employee.trainingProgress.get(chapterId);
        return percent == null ? 0 : percent;
    }

    /** True when the employee has watched every chapter to the end. */
    public boolean trainingDone(Employee employee) {
        for (TrainingGroup group : training) {
            for (Chapter chapter : group.chapters) {
                if (progress(employee, chapter.chapterId) < 100) {
                    return false;
                }
            }
        }
        return true;
    }

    public String newEmployeeId() {
        int n = 1001 + employees.size();
        while (employee("E" + n) != null) {
            n++;
        }
        return "E" + n;
    }

    /** Job 42: the products an employee can sell on a home-service appointment (ProductListData rows), and the
     * description of a service by name {service, details: [{title, description}]}. */
    public List<JsonObject> appointmentProducts = new ArrayList<>();
    public List<JsonObject> serviceDescriptions = new ArrayList<>();
    /** In-salon billing (jobs 58-61): per parlor its departments, services and tax {parlorId, ..., departments, slabs};
     * employees per service category {parlorId, categoryId, employees}; customers {parlorId, id, name, phoneNumber};
     * appointments {appointmentId, parlorId, state (current, unallotted, completed, cancelled), day (offset) or date,
     * time, clientId, services, ...}; the payment splits as posted. */
    public List<JsonObject> billingSalons = new ArrayList<>();
    public List<JsonObject> billingEmployees = new ArrayList<>();
    public List<JsonObject> billingCustomers = new ArrayList<>();
    public List<JsonObject> billingAppointments = new ArrayList<>();
    public List<JsonObject> billingPayments = new ArrayList<>();
    /** Product shop (jobs 54-57): home sections; products {productId, ..., stock, categoryIds (categories and combos),
     *  brandId}; prices and charges; inventory and re-order quantities per employee; orders per employee (newest first,
     *  day = offset from today); courier tracking per AWB number. */
    public List<JsonObject> productHome = new ArrayList<>();
    public List<JsonObject> products = new ArrayList<>();
    public JsonObject productSettings = new JsonObject();
    public List<JsonObject> productInventory = new ArrayList<>();
    public List<JsonObject> productThresholds = new ArrayList<>();
    public List<JsonObject> productOrders = new ArrayList<>();
    public List<JsonObject> productTracking = new ArrayList<>();
    /** Product orders priced by createProductOrder and not paid yet, by order id. */
    public Map<String, JsonObject> productDrafts = new HashMap<>();
    /** addServicesToUserCart posts as sent {userId, parlorId, serviceCode, quantity}. */
    public List<JsonObject> userCartChanges = new ArrayList<>();
    /** POS counter (jobs 63-65): brands a service can be done with {parlorId, serviceCode, brands: [{brandId, name,
     * price}]}; Paytm QR orders {orderId, appointmentId, amount, paid} (unpaid; only a test sets one paid). */
    public List<JsonObject> posBrands = new ArrayList<>();
    public List<JsonObject> paytmOrders = new ArrayList<>();
    /** Objects uploaded to the S3 stand-in, by "bucket/key". */
    public Map<String, byte[]> s3Objects = new HashMap<>();
}
