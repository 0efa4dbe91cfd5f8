/*
 * Shows a searchable list of branches loaded from a server and fills the address, mobile and email
 * fields for the branch the user picks, with buttons to call, email or share those details.
 * onCreate binds the views and starts LoadBranchesTask. That task sends a GET in the background
 * and passes the response body to parseBranches on the UI thread. parseBranches fills the parallel
 * lists branchList and branchname. The AutoCompleteTextView suggests names through an ArrayAdapter
 * built on branchname. Picking a suggestion looks the branch up by name in branchList and copies
 * its fields into the edit texts, which the call, email and share listeners then read.
 */
package com.syterio.urtc;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syterio.urtc.Model.Branch;
import com.syterio.urtc.Utils.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fields hold the bound views, the shared font, the lists filled from the server response and
 * the index of the branch picked last.
 */
public class LocationTrackerActivity extends Activity {
    AutoCompleteTextView actv;
    ArrayAdapter<Branch> adapter;
    BranchAdapter branchAdapter;
    Dialog dialog;
     EditText et_address, et_mobile, et_email;
     LinearLayout img_back;
     ImageView img_share, img_cancel;
    ListView modeList;
     TextView txt_address, txt_mobile, txt_email, txt_title;
     LinearLayout spinner;
    FrameLayout frame;
    ListView framelist;
     ImageButton imgCall;
     ImageButton imgEmail;
    /**
     * Index in branchList of the branch last matched by name in the item-click listener. It starts
     * at 0 and keeps its old value when no name matches, so the fields then show that earlier
     * branch.
     */
    int newpos;
    Typeface font;
    TextView text;
    /**
     * The BranchDetail value exactly as the server sent it, which is JSON text held inside a
     * string.
     */
    String branchDetail;
    String[] items = {"AHM", "BARODA", "SURAT"};
    /**
     * The inner JSON array of branch objects that parseBranches reads, or null until a response
     * has been parsed.
     */
    JSONArray dataArray = null;
    /**
     * branchList and branchname are parallel lists. They are filled together in parseBranches,
     * and the loops below remove from both at the same index, so entry i of one must name the same
     * branch as entry i of the other.
     */
    ArrayList<Branch> branchList = new ArrayList();
    List branchname = new ArrayList();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_tracker);
        this.et_address = (EditText) findViewById(R.id.et_address);
        this.et_mobile = (EditText) findViewById(R.id.et_mobile);
        this.et_email = (EditText) findViewById(R.id.et_email);
        this.img_back = (LinearLayout) findViewById(R.id.img_back);
        this.img_cancel = (ImageView) findViewById(R.id.cancel);
        this.img_share = (ImageView) findViewById(R.id.share);
        this.spinner = (LinearLayout) findViewById(R.id.spinner);
        this.text = (TextView) findViewById(R.id.spintext);
        this.txt_address = (TextView) findViewById(R.id.txt_address);
        this.txt_mobile = (TextView) findViewById(R.id.txt_mobile);
        this.txt_email = (TextView) findViewById(R.id.txt_email);
        this.txt_title = (TextView) findViewById(R.id.title);
        this.imgCall = (ImageButton) findViewById(R.id.imgCall);
        this.imgEmail = (ImageButton) findViewById(R.id.imgEmail);
        // The same Typeface object is also applied to each BranchAdapter row in getView.
        this.font = Typeface.createFromAsset(getAssets(), "avgr45w.ttf");
        this.txt_address.setTypeface(this.font);
        this.txt_mobile.setTypeface(this.font);
        this.txt_email.setTypeface(this.font);
        this.et_address.setTypeface(this.font);
        this.et_mobile.setTypeface(this.font);
        this.et_email.setTypeface(this.font);
        this.txt_title.setTypeface(this.font);
        this.text.setTypeface(this.font);
        // CALL_PHONE is needed by the ACTION_CALL intent
        // in imgCall's listener; without it startActivity throws a SecurityException.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 1);
        }

        this.img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LocationTrackerActivity.this.onBackPressed();
            }
        });
        this.img_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LocationTrackerActivity.this.onBackPressed();
            }
        });
        // execute returns at once. The lists are filled later by parseBranches on the UI thread,
        // after this method has returned.
        new LoadBranchesTask().execute(new String[]{AppConfig.URL + "api/BranchDetailApi.ashx?apiname=BranchDetails"});
        // branchname is sorted in String order and branchList by comparing getBranch() values. The
        // two stay aligned only while getBranch() returns the same names that were added to
        // branchname.
        Collections.sort(this.branchname);
        Collections.sort(this.branchList, new Comparator<Branch>() {
            public int compare(Branch object1, Branch object2) {
                return object1.getBranch().compareTo(object2.getBranch());
            }
        });
        // size() is 0 at this point, so neither removal loop's body runs during onCreate. The same
        // removals run again in the item-click listener, once data may be present.
        for (int i = 0; i < this.branchList.size(); i++) {
            if (this.branchList.get(i).getBranch().equals("KOLHAPUR CASH")) {
                this.branchList.remove(i);
                this.branchAdapter.notifyDataSetChanged();
            }
            if (this.branchname.get(i).equals("KOLHAPUR CASH")) {
                this.branchname.remove(i);
                this.adapter.notifyDataSetChanged();
            }
        }
        for (int i2 = 0; i2 < this.branchList.size(); i2++) {
            if (this.branchList.get(i2).getBranch().equals("INDIA")) {
                this.branchList.remove(i2);
                this.branchAdapter.notifyDataSetChanged();
            }
            if (this.branchname.get(i2).equals("INDIA")) {
                this.branchname.remove(i2);
                this.adapter.notifyDataSetChanged();
            }
        }
        // The suggestions come from branchname, not from branchList.
        this.adapter = new ArrayAdapter(this, R.layout.listdataview, this.branchname);
        this.actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        this.actv.addTextChangedListener(new BranchTextWatcher());
        // A threshold of 1 makes suggestions appear after the first typed character.
        this.actv.setThreshold(1);
        this.actv.setAdapter(this.adapter);
        this.actv.setTextColor(Color.BLACK);
        // Tapping the field sorts both lists again and opens the suggestion drop-down without
        // waiting for more typing.
        this.actv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Collections.sort(LocationTrackerActivity.this.branchname);
                Collections.sort(LocationTrackerActivity.this.branchList, new Comparator<Branch>() {
                    public int compare(Branch object1, Branch object2) {
                        return object1.getBranch().compareTo(object2.getBranch());
                    }
                });
                LocationTrackerActivity.this.actv.showDropDown();
            }
        });
        // The adapter filters as the user types, so position counts within the filtered list. The
        // chosen branch is therefore found again by name in branchList.
        this.actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A new BranchAdapter over branchList is made first, so the notifyDataSetChanged
                // calls in the loops below have an adapter to call on.
                LocationTrackerActivity.this.branchAdapter = new BranchAdapter(LocationTrackerActivity.this, LocationTrackerActivity.this.branchList);
                // parseBranches already leaves out KOLHAPUR CASH and INDIA, so on lists it filled
                // these two loops find nothing to remove.
                for (int j = 0; j < LocationTrackerActivity.this.branchList.size(); j++) {
                    if (LocationTrackerActivity.this.branchList.get(j).getBranch().equals("KOLHAPUR CASH")) {
                        LocationTrackerActivity.this.branchList.remove(j);
                        LocationTrackerActivity.this.branchAdapter.notifyDataSetChanged();
                    }
                    if (LocationTrackerActivity.this.branchname.get(j).equals("KOLHAPUR CASH")) {
                        LocationTrackerActivity.this.branchname.remove(j);
                        LocationTrackerActivity.this.adapter.notifyDataSetChanged();
                    }
                }
                for (int j2 = 0; j2 < LocationTrackerActivity.this.branchList.size(); j2++) {
                    if (LocationTrackerActivity.this.branchList.get(j2).getBranch().equals("INDIA")) {
                        LocationTrackerActivity.this.branchList.remove(j2);
                        LocationTrackerActivity.this.branchAdapter.notifyDataSetChanged();
                    }
                    if (LocationTrackerActivity.this.branchname.get(j2).equals("INDIA")) {
                        LocationTrackerActivity.this.branchname.remove(j2);
                        LocationTrackerActivity.this.adapter.notifyDataSetChanged();
                    }
                }
                // The scan compares without case against the text the widget holds after the
                // selection and keeps the last match. For example, with names [A, B, C] and text
                // "c", newpos becomes 2.
                for (int j3 = 0; j3 < LocationTrackerActivity.this.branchList.size(); j3++) {
                    if (LocationTrackerActivity.this.branchList.get(j3).branch.equalsIgnoreCase(LocationTrackerActivity.this.actv.getText().toString())) {
                        LocationTrackerActivity.this.newpos = j3;
                    }
                }
                LocationTrackerActivity.this.et_mobile.setText(LocationTrackerActivity.this.branchList.get(LocationTrackerActivity.this.newpos).branchmobile);
                LocationTrackerActivity.this.et_address.setText(LocationTrackerActivity.this.branchList.get(LocationTrackerActivity.this.newpos).branchaddress);
                LocationTrackerActivity.this.et_email.setText(LocationTrackerActivity.this.branchList.get(LocationTrackerActivity.this.newpos).branchemail);
                // Puts the cursor after the chosen name instead of at the start.
                LocationTrackerActivity.this.actv.setSelection(LocationTrackerActivity.this.actv.getText().length());
            }
        });
        // mutate() gives each field its own background state, so the tint does not spread to other
        // views that share the same drawable.
        this.et_mobile.getBackground().mutate().setColorFilter(getResources().getColor(R.color.textcolor), PorterDuff.Mode.SRC_ATOP);
        this.et_email.getBackground().mutate().setColorFilter(getResources().getColor(R.color.textcolor), PorterDuff.Mode.SRC_ATOP);
        this.imgCall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty mobile field skips the dial and shows the error set at the end of this
                // listener.
                if (LocationTrackerActivity.this.et_mobile.getText().toString().length() > 0) {
                    // Without CALL_PHONE, as when it was denied on open, ACTION_CALL would throw, so
                    // the permission is asked for again instead.
                    if (ContextCompat.checkSelfPermission(LocationTrackerActivity.this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(LocationTrackerActivity.this, new String[]{"android.permission.CALL_PHONE"}, 1);
                        return;
                    }
                    // The field may hold several numbers, so only the text before the first
                    // separator is dialled, tested in the order dash, comma, slash, space.
                    // "0261-2345678" dials "0261". A value with no separator that is not all
                    // digits, such as "+911234", matches no branch, so nothing is dialled.
                    Intent callIntent = new Intent("android.intent.action.CALL");
                    String temp = LocationTrackerActivity.this.et_mobile.getText().toString();
                    if (temp.contains("-")) {
                        callIntent.setData(Uri.parse("tel:" + temp.split("-")[0]));
                        LocationTrackerActivity.this.startActivity(callIntent);
                    } else if (temp.contains(",")) {
                        callIntent.setData(Uri.parse("tel:" + temp.split(",")[0]));
                        LocationTrackerActivity.this.startActivity(callIntent);
                    } else if (temp.contains("/")) {
                        callIntent.setData(Uri.parse("tel:" + temp.split("/")[0]));
                        LocationTrackerActivity.this.startActivity(callIntent);
                    } else if (temp.contains(" ")) {
                        callIntent.setData(Uri.parse("tel:" + temp.split(" ")[0]));
                        LocationTrackerActivity.this.startActivity(callIntent);
                    } else if (temp.matches("\\d+")) {
                        callIntent.setData(Uri.parse("tel:" + temp));
                        LocationTrackerActivity.this.startActivity(callIntent);
                    } else if (temp.matches("")) {
                        callIntent.setData(Uri.parse("tel:" + temp));
                        LocationTrackerActivity.this.startActivity(callIntent);
                    }
                    return;
                }
                LocationTrackerActivity.this.et_mobile.setError("Please Enter valid Mobile Number");
            }
        });
        this.imgEmail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only a non-empty email field is checked.
                if (LocationTrackerActivity.this.et_email.getText().toString().length() > 0) {
                    // The intent goes to the fixed recipient given here; the email field's text
                    // only decides whether the chooser opens.
                    Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "contact@company.example", null));
                    emailIntent.putExtra("android.intent.extra.SUBJECT", "Contact Us");
                    emailIntent.putExtra("android.intent.extra.TEXT", "");
                    // createChooser makes the user pick a mail app each time instead of using a
                    // saved default.
                    LocationTrackerActivity.this.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                    return;
                }
                LocationTrackerActivity.this.et_email.setError("Please Enter valid Email Address");
            }
        });
        this.img_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The shared text is built from whatever the four fields show, trimmed, so with no
                // branch chosen it sends the labels with empty values.
                String branch = LocationTrackerActivity.this.actv.getText().toString().trim();
                String address = LocationTrackerActivity.this.et_address.getText().toString().trim();
                String Mobile = LocationTrackerActivity.this.et_mobile.getText().toString().trim();
                String email = LocationTrackerActivity.this.et_email.getText().toString().trim();
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.putExtra("android.intent.extra.TEXT", "Branch: " + branch + "\nAddress: " + address + "\nMobile No: " + Mobile + "\nEmail Id: " + email);
                sendIntent.setType("text/plain");
                LocationTrackerActivity.this.startActivity(sendIntent);
            }
        });
    }

    /**
     * Expects an object whose BranchDetail string is itself a JSON array, for example
     * "[[{...},{...}]]". The first inner array holds the branch objects. An empty result is
     * skipped. Any parse error is printed, and branches added before the error stay in both lists.
     */
    private void parseBranches(String result) {
        if (!result.equals("")) {
            try {
                JSONObject response = new JSONObject(result);
                this.branchDetail = response.getString("BranchDetail");
                // These three values are thrown away, but getString throws when a key is missing.
                // That sends control to the catch before any branch is added.
                response.getString("statuscode");
                response.getString("message");
                response.getString("count");
                // BranchDetail is parsed a second time because it arrives as a string. Only
                // element 0 of the outer array is read.
                this.dataArray = new JSONArray(this.branchDetail).getJSONArray(0);
                int i = 0;
                while (i < this.dataArray.length()) {
                    JSONObject json_data = this.dataArray.getJSONObject(i);
                    Branch data = new Branch();
                    // All four keys are required. A missing one throws and ends the loop, keeping
                    // the branches added before it.
                    data.branch = json_data.getString("BranchName");
                    data.branchmobile = json_data.getString("MobileNo");
                    data.branchemail = json_data.getString("Email");
                    data.branchaddress = json_data.getString("Address");
                    // onCreate's sort and drops run before the lists are filled, so KOLHAPUR CASH
                    // and INDIA are left out here, and both lists are sorted below.
                    if (!data.branch.equals("KOLHAPUR CASH") && !data.branch.equals("INDIA")) {
                        this.branchList.add(data);
                        this.branchname.add(data.branch);
                    }
                    i++;
                }
                // Sorting happens after the loop, so both lists come out in name order whatever
                // order the server used.
                Collections.sort(this.branchname);
                Collections.sort(this.branchList, new Comparator<Branch>() {
                    public int compare(Branch object1, Branch object2) {
                        return object1.getBranch().compareTo(object2.getBranch());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs one GET on a background thread while a modal progress dialog is shown. Content receives
     * the response body and Error the exception message, if any.
     */
    private class LoadBranchesTask extends AsyncTask<String, String, Void> {
        private final HttpClient Client;
        private String Content;
        private String Error;
        private ProgressDialog Dialog;

        /**
         * The task is built in onCreate, so the dialog is created on the UI thread with the
         * activity as its context.
         */
        private LoadBranchesTask() {
            this.Client = new DefaultHttpClient();
            this.Error = null;
            this.Dialog = new ProgressDialog(LocationTrackerActivity.this);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            this.Dialog.show();
            this.Dialog.setMessage("Please Wait....");
            // A non-cancelable dialog stops the back key from closing it while the request is
            // still running.
            this.Dialog.setCancelable(false);
        }

        protected Void doInBackground(String... urls) {
            try {
                // BasicResponseHandler returns the body as a String. It throws
                // HttpResponseException, a ClientProtocolException, for any status of 300 or
                // above, so such replies land in the first catch.
                this.Content = this.Client.execute(new HttpGet(urls[0]), new BasicResponseHandler());
            } catch (ClientProtocolException e) {
                this.Error = e.getMessage();
                cancel(true);
            } catch (IOException e2) {
                this.Error = e2.getMessage();
                cancel(true);
            } finally {
                // The client serves this one request, so its connections are closed now.
                this.Client.getConnectionManager().shutdown();
            }
            return null;
        }

        protected void onPostExecute(Void unused) {
            // Once the screen is destroyed, as on rotation, the dialog's window is gone and
            // dismiss() would throw.
            if (!LocationTrackerActivity.this.isDestroyed()) {
                this.Dialog.dismiss();
            }
            // A null Error means the handler returned a body, so Content is set.
            if (this.Error == null) {
                LocationTrackerActivity.this.parseBranches(this.Content);
            }
        }

        // A failed request cancels the task, so onPostExecute never runs
        protected void onCancelled() {
            if (!LocationTrackerActivity.this.isDestroyed()) {
                this.Dialog.dismiss();
            }
        }
    }

    /**
     * List adapter over a list of Branch objects. Each row shows the branch name in the activity's
     * font, and tapping a row fills the search field and detail fields with that branch.
     */
    class BranchAdapter extends BaseAdapter {
        Context context;
        ArrayList<Branch> data;
        LayoutInflater inflater;

        public BranchAdapter(Context context, ArrayList<Branch> data) {
            this.context = context;
            this.data = data;
        }

        public int getCount() {
            return this.data.size();
        }

        public Branch getItem(int position) {
            return this.data.get(position);
        }

        /**
         * Every row reports id 0, so ids cannot tell rows apart.
         */
        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call instead of reusing convertView. Each row gets a
            // click listener bound to its own position.
            this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            convertView = this.inflater.inflate(R.layout.categoryidlist, parent, false);
            Branch data = this.data.get(position);
            TextView Name = (TextView) convertView.findViewById(R.id.Name);
            Name.setText(data.branch);
            Name.setTypeface(LocationTrackerActivity.this.font);
            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A row click reads branchList at the row's position. That matches
                    // this.data because every BranchAdapter here is built on branchList.
                    LocationTrackerActivity.this.actv.setText(LocationTrackerActivity.this.branchList.get(position).branch);
                    LocationTrackerActivity.this.et_mobile.setText(LocationTrackerActivity.this.branchList.get(position).branchmobile);
                    LocationTrackerActivity.this.et_address.setText(LocationTrackerActivity.this.branchList.get(position).branchaddress);
                    LocationTrackerActivity.this.et_email.setText(LocationTrackerActivity.this.branchList.get(position).branchemail);
                }
            });
            return convertView;
        }
    }

    /**
     * Rebuilds branchAdapter as the search text changes. Both beforeTextChanged and
     * afterTextChanged are left empty.
     */
    private class BranchTextWatcher implements TextWatcher {
        private BranchTextWatcher() {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        /**
         * Each non-empty change replaces branchAdapter with a fresh adapter over branchList. An
         * empty text leaves the current one in place.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                LocationTrackerActivity.this.branchAdapter = new BranchAdapter(LocationTrackerActivity.this, LocationTrackerActivity.this.branchList);
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    }
}
