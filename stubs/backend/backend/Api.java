/*
 * Part of the stand-in for the app's backend server (see Backend.java): the endpoint logic of
 * every APIInterface path, with accounts, cars, car documents, bookings, licence images and help
 * messages kept in memory, and cities, addresses and categories read from data.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Api {

    static final String USER = "1", SUPPLIER = "2";
    static final String PENDING = "Pending", COMPLETED = "Completed", CANCELLED = "Cancelled";
    /** Compared by VehicleAdapterHistory: "" = not cancelled, "Cancel by vendor", anything else = by user. */
    static final String CANCEL_BY_USER = "Cancel by user", CANCEL_BY_VENDOR = "Cancel by vendor";
    /** Compared by Login.getSocialLoginApi to open SignUp for an unknown social account. */
    static final String SOCIAL_NEW_USER = "New user first regigter via social login !";

    /** Request keys a car is made of (AddCar's PN_* names). */
    private static final String[] CAR_FIELDS = {"car_name", "car_manufacturer", "car_make", "car_colour",
            "car_seat", "city", "car_cost", "car_insurance", "driver_age", "with_delivery", "address", "lat",
            "long", "vehicle_category"};

    private final Backend backend;
    private final JsonObject data;
    private final Random random = new Random();
    private final Map<String, Function<Backend.Request, JsonObject>> routes = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();

    // Each record is a map of its JSON keys; file fields hold the stored file name only.
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> cars = new LinkedHashMap<>();     // incl. deleted ones
    private final Map<String, Map<String, String>> documents = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> bookings = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> licences = new LinkedHashMap<>();
    private final List<Map<String, String>> helpMessages = new ArrayList<>();

    Api(Backend backend) {
        this.backend = backend;
        try (InputStream in = Api.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IllegalStateException("classpath resource /backend/data.json is missing");
            data = new Gson().fromJson(new InputStreamReader(in, UTF_8), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new UncheckedIOException(e);
        }
        routes.put("user_register", this::register);
        routes.put("login", this::login);
        routes.put("login_verify", this::verify);
        routes.put("social_login", this::socialLogin);
        routes.put("forgetuserpassword", this::forgotPassword);
        routes.put("update_User_Profile", this::updateProfile);
        routes.put("logout", this::logout);
        routes.put("need_help", this::needHelp);
        routes.put("city", r -> cities());
        routes.put("city_address", this::cityAddresses);
        routes.put("category", r -> list("Categories", data.getAsJsonArray("categories")));
        routes.put("Add_car_detail", this::addCar);
        routes.put("update_car_detail", this::updateCar);
        routes.put("delete_cars", this::deleteCar);
        routes.put("add_document_image", this::addDocument);
        routes.put("delete_document_image", this::deleteDocument);
        routes.put("cars", this::supplierCars);
        routes.put("search_car", this::searchCars);
        routes.put("booking", this::book);
        routes.put("usercurrentBooking", r -> bookingList(r, "user_id", true));
        routes.put("userhistoryBooking", r -> bookingList(r, "user_id", false));
        routes.put("suppliercurrentBooking", r -> bookingList(r, "supplier_id", true));
        routes.put("supplierhistoryBooking", r -> bookingList(r, "supplier_id", false));
        routes.put("cancelBooking", this::cancelBooking);
        routes.put("completedStaus", this::completeBooking);
        routes.put("licence_images", this::licenceImages);
        routes.put("Add_licence_image", this::addLicence);
        routes.put("update_licence_images", this::updateLicence);
        routes.put("delete_licence_image", this::deleteLicence);
    }

    /** Runs the endpoint of the path; null for an unknown path. One request at a time. */
    synchronized JsonObject handle(String path, Backend.Request r) {
        Function<Backend.Request, JsonObject> route = routes.get(path);
        if (route == null) return null;
        if (r.get("app_token").trim().isEmpty()) return fail("app_token is required");
        return route.apply(r);
    }

    // ---------------------------------------------------------------- replies

    static JsonObject ok(String message) {
        return reply("true", "success", message);
    }

    static JsonObject fail(String message) {
        return reply("false", "failure", message);
    }

    private static JsonObject reply(String response, String result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("response", response);
        o.addProperty("result", result);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject list(String message, JsonArray items) {
        JsonObject o = ok(message);
        o.add("data", items);
        return o;
    }

    private String url(String fileName) {
        return fileName == null || fileName.isEmpty() ? "" : backend.imageUrl() + fileName;
    }

    private static JsonObject json(Map<String, String> record) {
        JsonObject o = new JsonObject();
        record.forEach(o::addProperty);
        return o;
    }

    private String nextId(String table) {
        return String.valueOf(sequences.merge(table, 1, Integer::sum));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---------------------------------------------------------------- accounts

    /** User object keys: the AppConstants PN_* names plus verify_status and otp. */
    private JsonObject userReply(String message, Map<String, String> u) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"user_id", "user_name", "email", "contact", "country_code", "gender",
                "user_type", "verify_status", "otp"}) d.addProperty(k, u.get(k));
        d.addProperty("user_profile_pic", url(u.get("user_profile_pic")));
        JsonObject o = ok(message);
        o.add("data", d);
        return o;
    }

    private Map<String, String> userById(String id) {
        return users.get(id.trim());
    }

    private Map<String, String> userByEmail(String email) {
        for (Map<String, String> u : users.values()) if (u.get("email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private static String typeName(String type) {
        return SUPPLIER.equals(type) ? "supplier" : "user";
    }

    private JsonObject register(Backend.Request r) {
        String email = r.get("email").trim();
        if (email.isEmpty()) return fail("Email is required");
        if (userByEmail(email) != null) return fail("Email already exists");
        for (Map<String, String> u : users.values())
            if (!r.get("contact").isEmpty() && u.get("contact").equals(r.get("contact").trim()))
                return fail("Contact number already exists");
        Map<String, String> u = new LinkedHashMap<>();
        u.put("user_id", nextId("user"));
        u.put("user_name", r.get("user_name"));
        u.put("email", email);
        u.put("password", r.get("password"));
        u.put("contact", r.get("contact").trim());
        u.put("country_code", r.get("country_code"));
        u.put("gender", r.get("gender"));
        u.put("user_type", r.get("user_type").isEmpty() ? USER : r.get("user_type"));
        u.put("social_type", r.get("social_type"));
        u.put("social_id", r.get("social_id"));
        Backend.Upload pic = r.files.get("user_profile_pic");
        u.put("user_profile_pic", pic == null ? "" : backend.saveImage(pic));
        u.put("verify_status", "0");
        u.put("otp", String.format("%04d", random.nextInt(10000)));
        u.put("device_token", r.get("device_token"));
        users.put(u.get("user_id"), u);
        return userReply("Registered successfully. Please verify your account with the OTP.", u);
    }

    /** Login.kt sends the email or phone number under login_type, with password and user_type. */
    private JsonObject login(Backend.Request r) {
        String id = r.get("login_type").trim().isEmpty() ? r.get("email").trim() : r.get("login_type").trim();
        Map<String, String> found = null;
        for (Map<String, String> u : users.values())
            if (!id.isEmpty() && (u.get("email").equalsIgnoreCase(id) || u.get("contact").equals(id))) found = u;
        if (found == null || found.get("password").isEmpty() || !found.get("password").equals(r.get("password")))
            return fail("Invalid email/phone or password");
        if (!r.get("user_type").isEmpty() && !r.get("user_type").equals(found.get("user_type")))
            return fail("This account is not registered as a " + typeName(r.get("user_type")));
        found.put("device_token", r.get("device_token"));
        return userReply("Login successfully", found);
    }

    private JsonObject verify(Backend.Request r) {
        Map<String, String> u = userById(r.get("user_id"));
        if (u == null) return fail("User not found");
        if (!u.get("otp").equals(r.get("otp").trim())) return fail("Invalid OTP");
        u.put("verify_status", "1");
        return userReply("Account verified successfully", u);
    }

    /** Finds the account by social id, else by email (then links the social id to it). */
    private JsonObject socialLogin(Backend.Request r) {
        String socialId = r.get("social_id").trim();
        Map<String, String> found = null;
        for (Map<String, String> u : users.values())
            if (!socialId.isEmpty() && u.get("social_id").equals(socialId)) found = u;
        if (found == null && !r.get("email").trim().isEmpty()) found = userByEmail(r.get("email"));
        if (found == null) return fail(SOCIAL_NEW_USER);
        if (!r.get("user_type").isEmpty() && !r.get("user_type").equals(found.get("user_type")))
            return fail("This account is not registered as a " + typeName(r.get("user_type")));
        if (found.get("social_id").isEmpty()) {
            found.put("social_id", socialId);
            found.put("social_type", r.get("social_type"));
        }
        return userReply("Login successfully", found);
    }

    private JsonObject forgotPassword(Backend.Request r) {
        Map<String, String> u = userByEmail(r.get("email"));
        if (u == null) return fail("This email is not registered with us");
        return ok("Password reset instructions have been sent to " + u.get("email"));
    }

    private JsonObject updateProfile(Backend.Request r) {
        Map<String, String> u = userById(r.get("user_id"));
        if (u == null) return fail("User not found");
        Map<String, String> other = userByEmail(r.get("email"));
        if (other != null && other != u) return fail("Email already exists");
        for (String k : new String[]{"user_name", "email", "contact", "country_code", "gender"})
            if (r.fields.containsKey(k)) u.put(k, r.get(k).trim());
        Backend.Upload pic = r.files.get("user_profile_pic");
        if (pic != null) u.put("user_profile_pic", backend.saveImage(pic));
        return userReply("Profile updated successfully", u);
    }

    private JsonObject logout(Backend.Request r) {
        Map<String, String> u = userById(r.get("user_id"));
        if (u == null) return fail("User not found");
        u.put("device_token", "");
        return ok("Logout successfully");
    }

    private JsonObject needHelp(Backend.Request r) {
        if (r.get("message").trim().isEmpty()) return fail("Please enter your message");
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[]{"user_id", "user_name", "contact", "message"}) m.put(k, r.get(k));
        m.put("created_date", now());
        helpMessages.add(m);
        return ok("Your message has been sent. We will contact you soon.");
    }

    // ---------------------------------------------------------------- reference data

    private JsonObject cities() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject c = new JsonObject();
            c.add("city_id", e.getAsJsonObject().get("city_id"));
            c.add("city_name", e.getAsJsonObject().get("city_name"));
            out.add(c);
        }
        return list("Cities", out);
    }

    private JsonObject cityAddresses(Backend.Request r) {
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (!city.get("city_name").getAsString().equalsIgnoreCase(r.get("city_name").trim())) continue;
            JsonArray out = new JsonArray();
            for (JsonElement a : city.getAsJsonArray("addresses")) {
                JsonObject address = a.getAsJsonObject().deepCopy();
                address.add("city_id", city.get("city_id"));
                address.add("city_name", city.get("city_name"));
                out.add(address);
            }
            return list("Addresses", out);
        }
        return fail("No address found for this city");
    }

    // ---------------------------------------------------------------- cars

    /** A car as VehicleNewDTO.Datum reads it; car_image is a full URL, car_document entries file names. */
    private JsonObject carJson(Map<String, String> car) {
        JsonObject o = json(car);
        o.addProperty("car_image", url(car.get("car_image")));
        JsonArray docs = new JsonArray();
        for (Map<String, String> d : documents.values())
            if (d.get("car_id").equals(car.get("car_id"))) docs.add(json(d));
        o.add("car_document", docs);
        return o;
    }

    /** The supplier's own, not deleted car; null otherwise. */
    private Map<String, String> ownCar(Backend.Request r) {
        Map<String, String> car = cars.get(r.get("car_id").trim());
        if (car == null || car.containsKey("deleted") || !car.get("supplier_id").equals(r.get("user_id").trim()))
            return null;
        return car;
    }

    private String addDocumentFile(String carId, String userId, Backend.Upload file) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("document_id", nextId("document"));
        d.put("car_id", carId);
        d.put("user_id", userId);
        d.put("car_document", backend.saveImage(file));
        d.put("status", "1");
        d.put("created_date", now());
        documents.put(d.get("document_id"), d);
        return d.get("document_id");
    }

    /** Multipart: the CAR_FIELDS, user_id, car_image, imagecount and car_document_image1..n. */
    private JsonObject addCar(Backend.Request r) {
        Map<String, String> owner = userById(r.get("user_id"));
        if (owner == null) return fail("User not found");
        Map<String, String> car = new LinkedHashMap<>();
        car.put("car_id", nextId("car"));
        car.put("supplier_id", owner.get("user_id"));
        car.put("user_id", owner.get("user_id"));
        for (String k : CAR_FIELDS) car.put(k, r.get(k));
        Backend.Upload image = r.files.get("car_image");
        car.put("car_image", image == null ? "" : backend.saveImage(image));
        car.put("created_date", now());
        cars.put(car.get("car_id"), car);
        for (Map.Entry<String, Backend.Upload> f : r.files.entrySet())
            if (f.getKey().startsWith("car_document_image")) addDocumentFile(car.get("car_id"), owner.get("user_id"), f.getValue());
        JsonObject o = ok("Car added successfully");
        o.addProperty("car_id", car.get("car_id"));
        return o;
    }

    private JsonObject updateCar(Backend.Request r) {
        Map<String, String> car = ownCar(r);
        if (car == null) return fail("Car not found");
        for (String k : CAR_FIELDS) if (r.fields.containsKey(k)) car.put(k, r.get(k));
        Backend.Upload image = r.files.get("car_image");
        if (image != null) car.put("car_image", backend.saveImage(image));
        return ok("Car updated successfully");
    }

    /** The car leaves the supplier's list and the search; its bookings keep showing it. */
    private JsonObject deleteCar(Backend.Request r) {
        Map<String, String> car = ownCar(r);
        if (car == null) return fail("Car not found");
        car.put("deleted", "1");
        return ok("Car deleted successfully");
    }

    private JsonObject addDocument(Backend.Request r) {
        Map<String, String> car = ownCar(r);
        if (car == null) return fail("Car not found");
        Backend.Upload file = r.files.get("document_image");
        if (file == null) return fail("Please select document image");
        JsonObject o = ok("Document added successfully");
        o.addProperty("document_id", addDocumentFile(car.get("car_id"), car.get("supplier_id"), file));
        return o;
    }

    private JsonObject deleteDocument(Backend.Request r) {
        Map<String, String> d = documents.get(r.get("document_id").trim());
        if (d == null || !d.get("user_id").equals(r.get("user_id").trim())) return fail("Document not found");
        documents.remove(d.get("document_id"));
        return ok("Document deleted successfully");
    }

    private JsonObject supplierCars(Backend.Request r) {
        JsonArray out = new JsonArray();
        for (Map<String, String> car : cars.values())
            if (!car.containsKey("deleted") && car.get("supplier_id").equals(r.get("user_id").trim())) out.add(carJson(car));
        return list("Cars", out);
    }

    // ---------------------------------------------------------------- dates

    /** Formats tried in turn; the whole text must match. The app sends "dd MMM, yyyy hh:mm a". */
    private static final String[] DATE_FORMATS = {"dd MMM, yyyy hh:mm a", "dd MMM, yyyy hh:mm:ss a",
            "dd MMM, yyyy HH:mm", "dd MMM, yyyy HH:mm:ss", "dd MMM, yyyy", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** Milliseconds of a date the app sent, or null when it cannot be read. */
    static Long parseDate(String text) {
        String t = text.replace('\u202f', ' ').replace('\u00a0', ' ').trim().replaceAll("\\s+", " ")
                .replaceAll("(?i)a\\.m\\.", "AM").replaceAll("(?i)p\\.m\\.", "PM");
        for (String pattern : DATE_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = format.parse(t, pos);
            if (d != null && pos.getIndex() == t.length()) return d.getTime();
        }
        return null;
    }

    /** A pending booking of the car that overlaps start..end. */
    private boolean isBooked(String carId, long start, long end) {
        for (Map<String, String> b : bookings.values()) {
            if (!b.get("car_id").equals(carId) || !PENDING.equals(b.get("status"))) continue;
            Long s = parseDate(b.get("start_date")), e = parseDate(b.get("end_date"));
            if (s != null && e != null && s < end && start < e) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- search and bookings

    /** Cars free for start_date..end_date, of vehicle_category when given, nearest to lat/long first. */
    private JsonObject searchCars(Backend.Request r) {
        Long start = parseDate(r.get("start_date")), end = parseDate(r.get("end_date"));
        if (start == null || end == null) return fail("Please select start and end date");
        if (end <= start) return fail("End date must be after start date");
        String category = r.get("vehicle_category").trim();
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> car : cars.values()) {
            if (car.containsKey("deleted") || isBooked(car.get("car_id"), start, end)) continue;
            if (!category.isEmpty() && !category.equalsIgnoreCase(car.get("vehicle_category"))) continue;
            found.add(car);
        }
        if (found.isEmpty()) return fail("No cars available for the selected dates");
        double lat = number(r.get("lat")), lng = number(r.get("long"));
        if (!Double.isNaN(lat) && !Double.isNaN(lng))
            found.sort(Comparator.comparingDouble(c -> Math.hypot(number(c.get("lat")) - lat, number(c.get("long")) - lng)));
        JsonArray out = new JsonArray();
        for (Map<String, String> car : found) out.add(carJson(car));
        return list(found.size() + " car(s) available", out);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Form fields: car_id, user_id, supplier_id, start_date, end_date, address, with_delivery, trip_cost, taxes. */
    private JsonObject book(Backend.Request r) {
        Map<String, String> car = cars.get(r.get("car_id").trim());
        if (car == null || car.containsKey("deleted")) return fail("Car not found");
        if (userById(r.get("user_id")) == null) return fail("User not found");
        Long start = parseDate(r.get("start_date")), end = parseDate(r.get("end_date"));
        if (start == null || end == null) return fail("Please select start and end date");
        if (end <= start) return fail("End date must be after start date");
        if (isBooked(car.get("car_id"), start, end)) return fail("This car is already booked for these dates");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("booking_id", nextId("booking"));
        b.put("car_id", car.get("car_id"));
        b.put("user_id", r.get("user_id").trim());
        b.put("supplier_id", car.get("supplier_id"));
        b.put("start_date", r.get("start_date"));
        b.put("end_date", r.get("end_date"));
        b.put("address", r.get("address"));
        b.put("delivery", r.get("with_delivery"));
        b.put("trip_cost", r.get("trip_cost"));
        b.put("taxes", r.get("taxes"));
        b.put("status", PENDING);
        b.put("cancelby", "");
        b.put("created_date", now());
        bookings.put(b.get("booking_id"), b);
        JsonObject o = ok("Car booked successfully");
        o.addProperty("booking_id", b.get("booking_id"));
        return o;
    }

    /** Current: pending and not yet ended. History: completed, cancelled or ended. */
    private JsonObject bookingList(Backend.Request r, String ownerKey, boolean current) {
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (Map<String, String> b : bookings.values()) {
            if (!b.get(ownerKey).equals(r.get(ownerKey).trim())) continue;
            Long end = parseDate(b.get("end_date"));
            boolean isCurrent = PENDING.equals(b.get("status")) && (end == null || end > now);
            if (isCurrent != current) continue;
            JsonObject o = carJson(cars.get(b.get("car_id")));
            o.remove("deleted");
            b.forEach(o::addProperty); // booking's user_id, address, dates and status over the car's
            out.add(o);
        }
        return list("Bookings", out);
    }

    /** type 1: cancelled by the booking's user; type 2: by the car's supplier. */
    private JsonObject cancelBooking(Backend.Request r) {
        Map<String, String> b = bookings.get(r.get("booking_id").trim());
        if (b == null) return fail("Booking not found");
        boolean bySupplier = "2".equals(r.get("type").trim());
        if (!b.get(bySupplier ? "supplier_id" : "user_id").equals(r.get("user_id").trim()))
            return fail("You cannot cancel this booking");
        if (!PENDING.equals(b.get("status"))) return fail("This booking is already " + b.get("status").toLowerCase());
        b.put("status", CANCELLED);
        b.put("cancelby", bySupplier ? CANCEL_BY_VENDOR : CANCEL_BY_USER);
        return ok("Booking cancelled successfully");
    }

    private JsonObject completeBooking(Backend.Request r) {
        Map<String, String> b = bookings.get(r.get("booking_id").trim());
        if (b == null || !b.get("supplier_id").equals(r.get("supplier_id").trim())) return fail("Booking not found");
        if (!PENDING.equals(b.get("status"))) return fail("This booking is already " + b.get("status").toLowerCase());
        b.put("status", COMPLETED);
        return ok("Booking completed successfully");
    }

    // ---------------------------------------------------------------- licence images

    private JsonObject licenceJson(Map<String, String> l) {
        JsonObject o = new JsonObject();
        o.addProperty("image_id", l.get("image_id"));
        o.addProperty("licence_image", url(l.get("licence_image")));
        return o;
    }

    /**
     * The user's images, followed by an empty "add" slot (image_id "") when there are any: UploadLicense
     * shows the last slot with an empty id as its add tile. approve_status "0" while images wait for
     * approval (nothing approves them here), "" with none.
     */
    private JsonObject licenceImages(Backend.Request r) {
        JsonArray out = new JsonArray();
        for (Map<String, String> l : licences.values())
            if (l.get("user_id").equals(r.get("user_id").trim())) out.add(licenceJson(l));
        if (out.size() > 0) out.add(licenceJson(Map.of("image_id", "", "licence_image", "")));
        JsonObject o = list("Licence images", out);
        o.addProperty("approve_status", out.size() == 0 ? "" : "0");
        return o;
    }

    /** Replies with the user's whole list, as licence_images: UploadLicense shows data in place of its list. */
    private JsonObject addLicence(Backend.Request r) {
        if (userById(r.get("user_id")) == null) return fail("User not found");
        Backend.Upload file = r.files.get("licence_image");
        if (file == null) return fail("Please select licence image");
        Map<String, String> l = new LinkedHashMap<>();
        l.put("image_id", nextId("licence"));
        l.put("user_id", r.get("user_id").trim());
        l.put("licence_image", backend.saveImage(file));
        l.put("created_date", now());
        licences.put(l.get("image_id"), l);
        JsonObject o = licenceImages(r);
        o.addProperty("message", "Licence uploaded successfully");
        return o;
    }

    private Map<String, String> ownLicence(Backend.Request r) {
        Map<String, String> l = licences.get(r.get("image_id").trim());
        return l != null && l.get("user_id").equals(r.get("user_id").trim()) ? l : null;
    }

    private JsonObject updateLicence(Backend.Request r) {
        Map<String, String> l = ownLicence(r);
        if (l == null) return fail("Licence image not found");
        Backend.Upload file = r.files.get("licence_image");
        if (file == null) return fail("Please select licence image");
        l.put("licence_image", backend.saveImage(file));
        JsonArray out = new JsonArray();
        out.add(licenceJson(l));
        return list("Licence updated successfully", out);
    }

    private JsonObject deleteLicence(Backend.Request r) {
        Map<String, String> l = ownLicence(r);
        if (l == null) return fail("Licence image not found");
        licences.remove(l.get("image_id"));
        return ok("Licence deleted successfully");
    }
}
