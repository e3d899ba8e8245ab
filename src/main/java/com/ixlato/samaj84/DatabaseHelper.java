/*
 * Ships a prebuilt SQLite file from the app's assets and serves every screen's reads and writes
 * against it through one shared helper. getInstance builds the helper and runs createDataBase.
 * That copies the asset over the device file when checkDataBase finds no usable copy or onUpgrade
 * has flagged the file as older than version 10. openDataBase then opens the static myDataBase
 * connection. Read methods either hand the open Cursor to the caller, who must close it, or drain
 * it into lists of strings or News objects. closeDB shuts both connections and drops the instance,
 * so the next getInstance repeats the whole sequence.
 */
package com.ixlato.samaj84;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.ixlato.samaj84.common.Util;
import com.ixlato.samaj84.model.News;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Held as a process-wide singleton; the Context from the first getInstance call is kept for asset
 * and first-launch lookups until closeDB clears the instance.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Serves both as the asset name read by copyDataBase and as the file name on the device; the
     * constructor passes it to SQLiteOpenHelper when the instance is built, so a later change only
     * affects the hand-built paths.
     */
    public static String DB_NAME = "gozariya.sqlite";
    /**
     * Target table of updateData and insertData; the read methods spell memberdetails literally
     * instead of using this field.
     */
    public static String TABLE_NAME = "memberdetails";
    /**
     * The COL_ constants name the memberdetails columns, and the queries on mainmember and
     * familymember reuse them, so those tables share these column names.
     */
    public static final String COL_1 = "mid";
    public static final String COL_2 = "familyid";
    public static final String COL_3 = "mainmembermobileno";
    public static final String COL_4 = "mobileno";
    public static final String COL_5 = "firstname";
    public static final String COL_6 = "middlename";
    public static final String COL_7 = "grandfathername";
    public static final String COL_8 = "lastname";
    public static final String COL_9 = "mothername";

    public static final String COL_10 = "password";
    /**
     * Created lazily by getInstance and reset to null only by closeDB.
     */
    private static DatabaseHelper single_instance = null;
    /**
     * Holds either the databases directory with a trailing slash or, from Android P on, the full
     * file path; each user appends DB_NAME only when the string does not already contain it.
     */
    String DB_PATH = null;
    /**
     * Static, so it is shared by whichever helper instance exists; close() closes it but leaves
     * the reference, which stays on the closed connection until openDataBase assigns a new one.
     */
    public static SQLiteDatabase myDataBase;
    public static final String COL_11 = "relation";
    public static final String COL_12 = "gender";
    public static final String COL_13 = "dob";


    public static final String COL_14 = "native";
    public static final String COL_15 = "currentplace";
    public static final String COL_16 = "mosal";
    public static final String COL_17 = "piyar";
    public static final String COL_18 = "shakh";
    public static final String COL_19 = "educationtype";
    public static final String COL_20 = "educationcategory";
    public static final String COL_21 = "education";
    public static final String COL_22 = "occupation";
    public static final String COL_23 = "occupationaddress";
    public static final String COL_24 = "residentialaddress";
    public static final String COL_25 = "email";
    public static final String COL_26 = "maritalstatus";
    public static final String COL_27 = "height";
    public static final String COL_28 = "weight";
    public static final String COL_29 = "bloodgroup";
    public static final String COL_30 = "imagelink";
    public static final String COL_31 = "ismainmember";
    public static final String COL_32 = "matrimony";
    public static final String COL_33 = "rank";
    public static final String COL_34 = "showcontact";
    public static final String COL_35 = "validate";

    private final Context myContext;
    // set by onUpgrade, so that createDataBase replaces the file once the helper has closed it
    private boolean outdated = false;

    private DatabaseHelper(Context context) {//private constructor to force use of
        // getInstance() to create Singleton
        super(context, DB_NAME, null, 10);
        this.myContext = context;
        // From Android P, getReadableDatabase opens the helper's file here, creating an empty one
        // if none exists and running onUpgrade for an older one, so outdated is already set when
        // createDataBase checks it. Before P nothing is opened in the constructor, so onUpgrade
        // has not run when checkDataBase is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            DB_PATH = getReadableDatabase().getPath();

        else
         DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
    }

    public static DatabaseHelper getInstance(Context context) {//this is how you
        // get the DatabaseHelper object.
        if (single_instance == null) {
            single_instance = new DatabaseHelper(context);
            // Any Exception from the copy step is ignored here, and openDataBase still runs on
            // whatever file is present.
            try {
                single_instance.createDataBase();
            } catch (Exception e) {
            }
            // The copy has to finish before this connection opens the file, so it reads the
            // asset's tables rather than the empty file the helper may have created.
            single_instance.openDataBase();
        }

        // Later calls ignore their context argument and return the existing instance.
        return single_instance;
    }

    /**
     * Closes both connections through close() and clears the instance, so the next getInstance
     * builds a new helper and repeats the copy check; exceptions while closing are ignored.
     */
    public static void closeDB() {//this is how you
        // close the DatabaseHelper object.
        try {
            if (single_instance != null) {
                single_instance.close();
                single_instance = null;
            }

        } catch (Exception e) {
        }
    }

    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            try {
                // Opening through the helper creates the file if missing and stamps the helper's
                // version into it; close() then releases both connections before the copy
                // overwrites the file, so the stored version afterwards is whatever the asset
                // carries.
                this.getReadableDatabase();
                close();
                copyDataBase();
                // Recorded only after copyDataBase returns without an exception.
                Util.setFirstTimeOpen(myContext);
            } catch (IOException e) {
                // Error is not a subclass of Exception, so this escapes the empty catch in
                // getInstance and reaches its caller with single_instance already assigned.
                throw new Error("Error copying database");
            }
        }

    }

    private boolean checkDataBase() {
        // the first launch, until a copy succeeds, and a file from an older version always copy
        // the bundled database
        if (Util.isFirstTimeOpen(myContext) || outdated) {
            return false;
        }
        // Example: before P, a DB_PATH ending in databases/ gets gozariya.sqlite appended; from P
        // the path already ends in that name and is used as is.
        String path = DB_PATH.contains(DB_NAME) ? DB_PATH : DB_PATH + DB_NAME;

        try {
            File file= new File(path);
            File parent = new File(file.getParent());
            // Creates the databases directory when missing, so the FileOutputStream in
            // copyDataBase can create the file.
            if (!parent.exists()) {
                parent.mkdirs();
            }

            // Only existence is checked, not the file's contents or version.
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {

        }

        // Reached when the file is absent or a file-system call threw; both make createDataBase
        // copy.
        return false;
    }

    public void copyDataBase() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        //Open the empty db as the output stream
        String path = DB_PATH.contains(DB_NAME) ? DB_PATH : DB_PATH + DB_NAME;
        // FileOutputStream truncates an existing file, so the asset fully replaces whatever the
        // helper created there.
        OutputStream myOutput = new FileOutputStream(path);

        //transfer bytes from the inputFile to the outputFile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which ends the loop; a 2500-byte asset is
        // written as 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Throws an SQLException subclass if the file cannot be opened, and getInstance does not catch
     * it.
     */
    public void openDataBase() throws SQLException {
        //Open the database
        String path = DB_PATH.contains(DB_NAME) ? DB_PATH : DB_PATH + DB_NAME;
        // This is a second connection, separate from the helper's own. All read methods use it,
        // while insertImage, updateData and insertData write through getWritableDatabase().
        myDataBase = SQLiteDatabase.openDatabase(path, null,
                SQLiteDatabase.OPEN_READWRITE);

    }

    @Override
    public synchronized void close() {
        // Closes the shared myDataBase before the helper's own connection; createDataBase and
        // closeDB both rely on this to release the file.
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Left empty because the schema and rows come from the copied asset; a file created by the
     * helper has no tables until copyDataBase overwrites it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the file's stored version is below 10, inside the helper's transaction on the
        // open file, so the file is not overwritten here: createDataBase then replaces it with the
        // bundled asset, which drops rows added on the device, such as home images and inserted
        // members.
        if (newVersion > oldVersion) {
            outdated = true;
        }

    }


    /**
     * Returns an open cursor holding only the mid column of every memberdetails row; as with each
     * Cursor-returning method here, the caller closes it.
     */
    public Cursor getAllid() {
        SQLiteDatabase db = myDataBase;
        Cursor res =db.rawQuery("Select " +COL_1+" from memberdetails",null);
        return  res;
    }

    public Cursor getImportantLinks(String category, String subcategory) {

        SQLiteDatabase db = myDataBase;
        // String.valueOf turns a null argument into the text "null", so it is bound as that word
        // rather than SQL NULL and matches only rows storing it.
        Cursor res = db.rawQuery("Select linkname,linkurl,linktype from link where category = ?" +
                " and subcategory = ?", new String[]{String.valueOf(category), String.valueOf(subcategory)});
        return res;
    }



    /**
     * Runs the caller's complete SQL text with no bound arguments; getMembersByQuery and
     * getMatriMonysByQuery do the same.
     */
    public Cursor query(String q) {
        SQLiteDatabase db = myDataBase;
        Cursor res = db.rawQuery(q,
                null);

        return res;
    }

    public Cursor queryByVillageMain(String village) {
        SQLiteDatabase db = myDataBase;
        // Cursor indexes: 0 mainmembermobileno, 1 firstname, 2 middlename, 3 shakh, 4 native, 5
        // currentplace, 6 imagelink, 7 gender, sorted by first name.
        Cursor res = db.rawQuery("Select "+COL_3+","+COL_5+","+COL_6+","+COL_18+","+COL_14+","+COL_15+ "," +
                ""+COL_30+","+COL_12+" from mainmember where "+COL_14+"=? Order By "+COL_5, new String[]{String.valueOf(village)});
        return res;
    }

    public Cursor queryByVillageFamily(String village ) {
        SQLiteDatabase db = myDataBase;
        // Same first six columns as queryByVillageMain but read from familymember, with mobileno
        // at index 6 and no gender column.
        Cursor res = db.rawQuery("Select "+COL_3+","+COL_5+","+COL_6+","+COL_18+","+COL_14+","+COL_15+ "," +
                ""+COL_4+" from familymember where "+COL_14+"=? Order By "+COL_5, new String[]{String.valueOf(village)});
        return res;
    }

    public Cursor queryByMobileNoMain(String mob) {
        SQLiteDatabase db = myDataBase;
        // Returns 23 columns starting with mainmembermobileno; from index 1 on the order matches
        // queryByMobileNoFamily, so one reader can map both cursors by index.
        Cursor res = db.rawQuery("Select "+COL_3+","+COL_5+","+COL_6+","+COL_11+"," +
                ""+COL_12+","+COL_13+","+COL_14+","+COL_15+","+COL_18+","+COL_16+","+COL_17+","+COL_9+"," +
                ""+COL_7+","+COL_21+","+COL_22+","+COL_23+","+COL_24+","+COL_25+","+COL_26+","+COL_27+","+COL_28+"," +
                ""+COL_29+","+COL_30+" from mainmember where "+COL_3+"=?", new String[]{String.valueOf(mob)});
        return res;
    }

    public Cursor queryByMobileNoFamily(String mob) {
        SQLiteDatabase db = myDataBase;
        // Filters on mainmembermobileno but returns each row's own mobileno at index 0, so one
        // main member's number yields every family row under it.
        Cursor res = db.rawQuery("Select "+COL_4+","+COL_5+","+COL_6+","+COL_11+"," +
                ""+COL_12+","+COL_13+","+COL_14+","+COL_15+","+COL_18+","+COL_16+","+COL_17+","+COL_9+"," +
                ""+COL_7+","+COL_21+","+COL_22+","+COL_23+","+COL_24+","+COL_25+","+COL_26+","+COL_27+","+COL_28+"," +
                ""+COL_29+","+COL_30+" from familymember where "+COL_3+"=?", new String[]{String.valueOf(mob)});
        return res;
    }

    public Cursor queryCommitee(){
        SQLiteDatabase db = myDataBase;
        // Columns come back as designation, name, native, mobileno, in no set order.
        Cursor res = db.rawQuery("Select designation,name,native,mobileno from committee",null);
        return res;
    }
    public Cursor getVillagesWithCount() {
        SQLiteDatabase db = myDataBase;
        // A UNION ALL takes its column names from the first SELECT, so the outer
        // mainmembermobileno holds the main member's number for mainmember rows and the height
        // value for familymember rows. Per village, column 1 counts values longer than four
        // characters and column 2 counts non-null values, since count skips NULL. Example: two
        // main members with ten-digit numbers plus three family rows with height "5.6" give 2 and
        // 5.
        Cursor res = db.rawQuery("Select Distinct " + COL_14 + "," +
                "count(case when length(" + COL_3 + ")>4 then 1 else null end)," +
                "count(" + COL_3 + ") From(Select " + COL_3 + "," + COL_14 + "," +
                COL_3 + " as id From mainmember Union All " +
                "Select " + COL_27 + "," + COL_14 + ",id From familymember) " +
                "Group By " + COL_14, null);
        return res;
    }


    public Cursor getVillages() {
        SQLiteDatabase db = myDataBase;
        // Rows whose native is NULL drop out as well, because NULL != '' does not evaluate to true
        // in SQL.
        Cursor res = db.rawQuery("Select Distinct " + COL_14 + " from memberdetails Where "+COL_14+"!='' order by "+COL_14+" asc", null);
        return res;
    }

    public Cursor getAllMainMembers() {
        SQLiteDatabase db = myDataBase;
        Cursor res = db.rawQuery("Select * from memberdetails", null);
        return res;
    }

    public Cursor getMemberByVillage(String village) {
        SQLiteDatabase db = myDataBase;
        // Main members only; cursor columns are mid, mainmembermobileno, firstname, middlename,
        // lastname, shakh, familyid in that order.
        Cursor res = db.rawQuery("Select "+COL_1+","+COL_3+","+COL_5+
                ","+COL_6+","+COL_8+","+COL_18+","+COL_2+" from memberdetails where "+COL_31+"=1 AND "+COL_14+"=? order by "+COL_5+" asc", new String[]{String.valueOf(village)});
        return res;
    }
    public Cursor getMembersBymainMemberMobileno(String mobileno){
        SQLiteDatabase db = myDataBase;
        // Returns every column of the rows sharing one main member's number, with the lowest rank
        // first.
        Cursor res = db.rawQuery("Select * from memberdetails where "+COL_3+" =? order by rank asc",new String[]{String.valueOf(mobileno)});
        return res;
    }
    public Cursor getBusinessTypes() {
        SQLiteDatabase db = myDataBase;
        // Rows with the larger iscompany value come first; rows with equal values have no set
        // order.
        Cursor res = db.rawQuery("Select id,companyname,category,fullname,area,city,state From business_directory Order By iscompany Desc",null);
        return res;
    }

    public Cursor getBusinessByCategory(String business_category) {
        SQLiteDatabase db = myDataBase;
        Cursor res = db.rawQuery("SELECT id,business_subcategory,companyName,city,name,imageLink FROM business_directory WHERE business_category=?", new String[]{String.valueOf(business_category)});
        return res;
    }

    public Cursor getAllBusinessTypesByid(int business_type_ID) {
        SQLiteDatabase db = myDataBase;
        // The int is spliced into a quoted literal, so id 5 becomes id='5', and the match follows
        // SQLite's comparison rules for the id column's declared type.
        Cursor res = db.rawQuery("SELECT * FROM business_directory WHERE id='" + business_type_ID + "'", null);
        return res;
    }

    public Cursor getVillagesName() {
        SQLiteDatabase db = myDataBase;
        Cursor res = db.rawQuery("select id,name from village order by name", null);
        return res;
    }

    public Cursor getVillageByid(int id) {
        SQLiteDatabase db = myDataBase;
        // Same quoted-literal form as getAllBusinessTypesByid; the descending name order only
        // matters when several rows share the id.
        Cursor res = db.rawQuery("select * from village where id ='" + id + "' order by name desc", null);
        return res;
    }

    public Cursor getAgriculture() {
        SQLiteDatabase db = myDataBase;
        Cursor res = db.rawQuery("select * from agriculture", null);
        return res;
    }

    public Cursor getMatriMony() {
        SQLiteDatabase db = myDataBase;
        // Column names are case-insensitive in SQLite, so mainMemberMobileno reads COL_3; cursor
        // order is mid, firstname, lastname, dob, education, imagelink, native, middlename,
        // mainmembermobileno.
        Cursor res = db.rawQuery("select "+COL_1+","+COL_5+","+COL_8+","+COL_13+"," +
                ""+COL_21+","+COL_30+","+COL_14+","+COL_6+",mainMemberMobileno from memberdetails where "+COL_32+" = 1", null);
        return res;
    }

    public Cursor getMainMemberNameByMobileNo(String id) {
        SQLiteDatabase db = myDataBase;
        // Matches the member's own mobileno column, not mainmembermobileno, and returns firstname
        // and lastname.
        Cursor c = db.rawQuery("select "+COL_5+","+COL_8+" from memberdetails where "+COL_4+" = ?", new String[]{String.valueOf(id)});
        return c;
    }

    public Cursor getMaritalStatuses() {
        SQLiteDatabase db = myDataBase;
        // Unsorted; NULL and empty statuses appear as their own entries when present.
        Cursor res = db.rawQuery("select distinct "+COL_26+" from memberdetails", null);
        return res;
    }

    public Cursor getCurrentPlaces() {
        SQLiteDatabase db = myDataBase;
        // Distinct current places of main members only, in ascending order.
        Cursor res = db.rawQuery("Select Distinct "+COL_15+" from memberdetails Where "+COL_31+"=1 order by "+COL_15+" asc", null);
        return res;
    }



    public ArrayList<String> getEducation(String educationtype,String educationCategory) {
        SQLiteDatabase db = myDataBase;
        ArrayList<String> list = new ArrayList<>();
        // Both filters must match; the result is the distinct education values in no set order,
        // and the cursor is closed after draining.
        Cursor res = db.rawQuery("select distinct "+COL_21+" from memberdetails where "+COL_19+"=? AND "+COL_20+"=?", new String[]{String.valueOf(educationtype), String.valueOf(educationCategory)});
        if (res != null) {
            while (res.moveToNext()) {
                list.add(res.getString(0));
            }
            res.close();
        }


        return list;
    }


    public ArrayList<String> getEducation() {
        SQLiteDatabase db = myDataBase;
        ArrayList<String> list = new ArrayList<>();

        // SQLite sorts NULL before every other value in ascending order, so a NULL education shows
        // up first in the list as a null entry.
        Cursor res = db.rawQuery("select distinct "+COL_21+" from memberdetails order by "+COL_21+" asc", null);
        if (res != null) {
            while (res.moveToNext()) {
                list.add(res.getString(0));
            }
            res.close();
        }


        return list;
    }

    public ArrayList<String> getEducationCategory(String educationtype) {
        SQLiteDatabase db = myDataBase;
        ArrayList<String> list = new ArrayList<>();

        // Distinct education categories for one education type, unsorted.
        Cursor res = db.rawQuery("select distinct "+COL_20+" from memberdetails where "+COL_19+"=?", new String[]{String.valueOf(educationtype)});
        if (res != null) {
            while (res.moveToNext()) {
                list.add(res.getString(0));
            }
        }


        return list;
    }
    public ArrayList<String> getEducationCategory() {
        SQLiteDatabase db = myDataBase;
        ArrayList<String> list = new ArrayList<>();

        // Distinct categories across all members, ascending, with any NULL first.
        Cursor res = db.rawQuery("select distinct "+COL_20+" from memberdetails order by "+COL_20+" asc", null);
        if (res != null) {
            while (res.moveToNext()) {
                list.add(res.getString(0));
            }
        }


        return list;
    }
    public ArrayList<String> getEducationType() {
        SQLiteDatabase db = myDataBase;
        ArrayList<String> list = new ArrayList<>();

        // Distinct education types across all members, ascending, with any NULL first.
        Cursor res = db.rawQuery("select distinct "+COL_19+" from memberdetails order by "+COL_19+" asc", null);
        if (res != null) {
            while (res.moveToNext()) {
                list.add(res.getString(0));
            }
        }


        return list;
    }

    public Cursor getMembersByQuery(String query) {
        SQLiteDatabase db = myDataBase;
        Cursor res = db.rawQuery(query, null);
        return res;
    }

    public Cursor getMatriMonysByQuery(String query) {
        SQLiteDatabase db = myDataBase;
        Cursor res = db.rawQuery(query, null);
        return res;
    }


    public Cursor getCommitttee() {
        SQLiteDatabase db = myDataBase;
        Cursor res = db.rawQuery("select * from committee", null);
        return res;
    }

    public int deleteimage(){
        SQLiteDatabase db = myDataBase;
        // A null where clause removes every homeimages row, and this goes through myDataBase
        // rather than the helper connection that insertImage uses.
        int del = db.delete("homeimages",null,null);
    return del;}

    /**
     * Returns the same rows and columns as getCommitttee.
     */
    public Cursor getSamuhLagnaCommitttee(){
        SQLiteDatabase db = myDataBase;
        Cursor res = db.rawQuery("select * from committee",null);
        return res;
    }

    public Cursor getLinkCategory() {
        SQLiteDatabase db = myDataBase;
        Cursor res = db.rawQuery("SELECT * FROM linkcategory", null);
        return res;
    }

    public Cursor getLinkSubCategory(String category) {
        SQLiteDatabase db = myDataBase;
        // Returns id and subcategory for one category, bound as a parameter.
        Cursor res = db.rawQuery("SELECT id,subcategory FROM linksubcategory where category = ?", new String[]{String.valueOf(category)});
        return res;
    }

    public ArrayList<News> getNews() {
        SQLiteDatabase db = myDataBase;
        ArrayList<News> list = new ArrayList<>();
        // current_date is UTC text in YYYY-MM-DD form and the comparison with expiry is textual,
        // so it filters correctly when expiry uses that same form; an item drops out on its expiry
        // day because the test is strict.
        Cursor res = db.rawQuery("select * from news where category='News' AND current_date < expiry order by priority desc", null);
        if (res != null) {
            while (res.moveToNext()) {
                News news = new News();
                // Indexes follow the news table's column order from select *: 0 id, 1 title, 2
                // content, 3 category, 4 expiry, 5 priority, 6 timestamp, 7 imagelink; reordering
                // the table's columns breaks this mapping.
                news.setId(res.getInt(0));
                news.setTitle(res.getString(1));
                news.setContent(res.getString(2));
                news.setCategory(res.getString(3));
                news.setPriority(res.getString(5));
                news.setExpiry(res.getString(4));
                news.setImagelink(res.getString(7));
                try {
                    // A timestamp that fails to parse as yyyy-MM-dd leaves the item without one,
                    // but the item is still added.
                    news.setTimestamp(new SimpleDateFormat("yyyy-MM-dd").parse(res.getString(6)));
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
                list.add(news);
            }
            res.close();
        }

        return list;
    }

    public ArrayList<News> getAgriculture2() {
        SQLiteDatabase db = myDataBase;
        ArrayList<News> list = new ArrayList<>();
        // Same column mapping as getNews, but without the expiry filter, so expired Agriculture
        // items are included.
        Cursor res = db.rawQuery("select * from news where category='Agriculture' order by priority desc", null);
        if (res != null) {
            while (res.moveToNext()) {
                News news = new News();
                news.setId(res.getInt(0));
                news.setTitle(res.getString(1));
                news.setContent(res.getString(2));
                news.setCategory(res.getString(3));
                news.setPriority(res.getString(5));
                news.setExpiry(res.getString(4));
                news.setImagelink(res.getString(7));
                try {
                    news.setTimestamp(new SimpleDateFormat("yyyy-MM-dd").parse(res.getString(6)));
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
                list.add(news);
            }
            res.close();
        }

        return list;
    }

    public ArrayList<News> getPragatiNews() {
        SQLiteDatabase db = myDataBase;
        ArrayList<News> list = new ArrayList<>();
        // Same mapping as getNews with no expiry filter, for the PragatiNews category.
        Cursor res = db.rawQuery("select * from news where category='PragatiNews' order by priority desc", null);
        if (res != null) {
            while (res.moveToNext()) {
                News news = new News();
                news.setId(res.getInt(0));
                news.setTitle(res.getString(1));
                news.setContent(res.getString(2));
                news.setCategory(res.getString(3));
                news.setPriority(res.getString(5));
                news.setExpiry(res.getString(4));
                news.setImagelink(res.getString(7));
                try {
                    news.setTimestamp(new SimpleDateFormat("yyyy-MM-dd").parse(res.getString(6)));
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
                list.add(news);
            }
        }

        return list;
    }

    public ArrayList<String> getContactUs() {
        SQLiteDatabase db = myDataBase;
        ArrayList<String> list = new ArrayList<>();
        // One entry per contactus row, in no set order.
        Cursor res = db.rawQuery("select content from contactus", null);
        if (res != null) {
            while (res.moveToNext()) {
                list.add(res.getString(0));
            }
            res.close();
        }

        return list;
    }

    public String getAboutUs(int id) {
        SQLiteDatabase db = myDataBase;
        String content = "";
        // Keeps the last row read, so with two rows for the id the second one's content wins; with
        // none it returns the empty string.
        Cursor res = db.rawQuery("select content from aboutus Where id=" + id, null);
        if (res != null) {
            while (res.moveToNext()) {
                content = res.getString(0);
            }
            res.close();
        }
        return content;
    }
    public ArrayList<String> getAboutUs2(int id) {
        SQLiteDatabase db = myDataBase;
        ArrayList<String>list = new ArrayList<>();
        // Returns the content of every matching row instead of only the last.
        Cursor res = db.rawQuery("select content from aboutus Where id=" + id, null);
        if (res != null) {
            while (res.moveToNext()) {
                list.add(res.getString(0));
            }
        }
        return list;
    }

    public ArrayList<String> getLagnaSamiti() {
        SQLiteDatabase db = myDataBase;
        ArrayList<String> list = new ArrayList<>();
        // One entry per lagnasamiti row, in no set order.
        Cursor res = db.rawQuery("select content from lagnasamiti", null);
        if (res != null) {
            while (res.moveToNext()) {
                list.add(res.getString(0));
            }
        }
        return list;
    }

    public ArrayList<String> getCommitteeSamiti() {
        SQLiteDatabase db = myDataBase;
        ArrayList<String> list = new ArrayList<>();
        // Reads content2 of every aboutus row, with no id filter.
        Cursor res = db.rawQuery("select content2 from aboutus", null);
        if (res != null) {
            while (res.moveToNext()) {
                list.add(res.getString(0));
            }
        }
        return list;
    }

    public ArrayList<String> getCreditSociety() {
        SQLiteDatabase db = myDataBase;
        ArrayList<String> list = new ArrayList<>();
        try {
            // Any exception, such as a missing table, is swallowed, and the list holds whatever
            // rows were read before it, possibly none.
            Cursor res = db.rawQuery("select content from creditsocietysamiti", null);
            if (res != null) {
                while (res.moveToNext()) {
                    list.add(res.getString(0));
                }
            }
        } catch (Exception e) {
        }
        return list;
    }

    public ArrayList<String> getMahilaSamiti() {
        SQLiteDatabase db = myDataBase;
        ArrayList<String> list = new ArrayList<>();
        try {
            // Same swallow-and-return behaviour as getCreditSociety, for the mahilasamiti table.
            Cursor res = db.rawQuery("select content from mahilasamiti", null);
            if (res != null) {
                while (res.moveToNext()) {
                    list.add(res.getString(0));
                }
            }
        } catch (Exception e) {
        }


        return list;
    }

    public Cursor getMatriMonySearch(String gender){
        SQLiteDatabase db = myDataBase;
        // The age column subtracts text: SQLite converts each side to its leading numeric prefix,
        // so a dob stored as YYYY-MM-DD and current_date both become their year, and age is the
        // plain year difference, ignoring month and day.
        String query = "select "+COL_1+","+COL_5+","+COL_8+","+COL_13+","
                +COL_21+","+COL_30+","+COL_14+","+COL_6+",mainMemberMobileno,"
                +"(current_date - "+COL_13+ ")as age" +" from memberdetails"+
                " WHERE "+COL_32+"=1 AND "+COL_12 +" LIKE ? order by random()";
        // The gender argument goes through LIKE, which is case-insensitive for ASCII letters and
        // honours % and _ wildcards; random() reshuffles the rows on each call.
        Cursor res = db.rawQuery(query,new String[]{String.valueOf(gender)});
        return res;
    }

    public boolean insertImage(String id, String title, String ImageLink,String LocalImageName,String Type,String RedirectionData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id",id);
        contentValues.put("title",title);
        contentValues.put("imagelink",ImageLink);
        contentValues.put("localimagename",LocalImageName);
        contentValues.put("type",Type);
        contentValues.put("redirectiondata",RedirectionData);
        // insert catches SQL errors and returns -1, so a constraint failure such as a duplicate
        // key comes back as false rather than an exception.
        long result = db.insert("homeimages", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Rewrites every listed column of the memberdetails row whose mid equals the first argument,
     * writing mid back with the same value; birthplace lands in native and profilepicture in
     * imagelink.
     */
    public boolean updateData(String mid,String familyid, String mainmembermobileno,String mobileno, String firstname,
                             String middlename,String grandfathername,String lastname, String mothername,
                               String password,String relation, String gender,
                              String dob,String birthplace,
                              String currentplace, String mosal, String piyar,String shakh,
                             String educationtype,String educationcategory, String education, String occupation,
                             String occupationaddress,String residentialaddress, String email, String maritalstatus,
                             String height, String weight,String bloodgroup, String profilepicture, String ismainmember,String matrimony,
                               String rank,String showcontact,String Validate,String timestamp,String updatedby) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, mid);
        contentValues.put(COL_2, familyid);
        contentValues.put(COL_3, mainmembermobileno);
        contentValues.put(COL_4, mobileno);
        contentValues.put(COL_5, firstname);
        contentValues.put(COL_6, middlename);
        contentValues.put(COL_7, grandfathername);
        contentValues.put(COL_8, lastname);
        contentValues.put(COL_9, mothername);
        contentValues.put(COL_10, password);
        contentValues.put(COL_11, relation);
        contentValues.put(COL_12, gender);
        contentValues.put(COL_13, dob);
        contentValues.put(COL_14, birthplace);
        contentValues.put(COL_15, currentplace);
        contentValues.put(COL_16, mosal);
        contentValues.put(COL_17, piyar);
        contentValues.put(COL_18, shakh);
        contentValues.put(COL_19, educationtype);
        contentValues.put(COL_20, educationcategory);
        contentValues.put(COL_21, education);
        contentValues.put(COL_22, occupation);
        contentValues.put(COL_23, occupationaddress);
        contentValues.put(COL_24, residentialaddress);
        contentValues.put(COL_25, email);
        contentValues.put(COL_26, maritalstatus);
        contentValues.put(COL_27, height);
        contentValues.put(COL_28, weight);
        contentValues.put(COL_29, bloodgroup);
        contentValues.put(COL_30, profilepicture);
        contentValues.put(COL_31, ismainmember);
        contentValues.put(COL_32, matrimony);
        contentValues.put(COL_33, rank);
        contentValues.put(COL_34, showcontact);
        contentValues.put(COL_35, Validate);
        // The affected-row count from update is not checked, so true comes back even when no row
        // has that mid.
        db.update(TABLE_NAME, contentValues, "mid = ?", new String[]{mid});
        return true;
    }

    /**
     * Uses the same column mapping as updateData. Any insert error makes db.insert return -1 and
     * the method return false.
     */
    public boolean insertData(String mid,String familyid, String mainmembermobileno,String mobileno, String firstname,
                              String middlename,String grandfathername,String lastname, String mothername,
                              String password,String relation, String gender,
                              String dob,String birthplace,
                              String currentplace, String mosal, String piyar,String shakh,
                              String educationtype,String educationcategory, String education, String occupation,
                              String occupationaddress,String residentialaddress, String email, String maritalstatus,
                              String height, String weight,String bloodgroup, String profilepicture, String ismainmember,String matrimony,
                              String rank,String showcontact,String Validate,String timestamp,String updatedby) {
        // Goes through the helper's connection; the new row becomes visible to readers on
        // myDataBase once the insert's implicit transaction commits.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1, mid);
        contentValues.put(COL_2, familyid);
        contentValues.put(COL_3, mainmembermobileno);
        contentValues.put(COL_4, mobileno);
        contentValues.put(COL_5, firstname);
        contentValues.put(COL_6, middlename);
        contentValues.put(COL_7, grandfathername);
        contentValues.put(COL_8, lastname);
        contentValues.put(COL_9, mothername);
        contentValues.put(COL_10, password);
        contentValues.put(COL_11, relation);
        contentValues.put(COL_12, gender);
        contentValues.put(COL_13, dob);
        contentValues.put(COL_14, birthplace);
        contentValues.put(COL_15, currentplace);
        contentValues.put(COL_16, mosal);
        contentValues.put(COL_17, piyar);
        contentValues.put(COL_18, shakh);
        contentValues.put(COL_19, educationtype);
        contentValues.put(COL_20, educationcategory);
        contentValues.put(COL_21, education);
        contentValues.put(COL_22, occupation);
        contentValues.put(COL_23, occupationaddress);
        contentValues.put(COL_24, residentialaddress);
        contentValues.put(COL_25, email);
        contentValues.put(COL_26, maritalstatus);
        contentValues.put(COL_27, height);
        contentValues.put(COL_28, weight);
        contentValues.put(COL_29, bloodgroup);
        contentValues.put(COL_30, profilepicture);
        contentValues.put(COL_31, ismainmember);
        contentValues.put(COL_32, matrimony);
        contentValues.put(COL_33, rank);
        contentValues.put(COL_34, showcontact);
        contentValues.put(COL_35, Validate);
        long result = db.insert(TABLE_NAME, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }


}
