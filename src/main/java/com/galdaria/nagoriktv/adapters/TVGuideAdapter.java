/*
 * Binds one day's TV schedule, held as parallel arrays indexed by row position, to rows with a
 * thumbnail, title, date, start and end time and a reminder switch. Thumbnails load from external
 * storage when a "mediaId~name" entry in thumbnailList matches the row. Reminder state lives in
 * default SharedPreferences, keyed by program title. Switching on adds the title to
 * "alarmCheckedPrograms" and starts AlarmActivity; switching off removes it and starts
 * AlarmCancelActivity with the highest id found in "programTitlesAndEventIds". GetTime and GetDate
 * split "date T time" strings, and GetTime leaves hour and minute in fields that setAlarm reads.
 */
package com.galdaria.nagoriktv.adapters;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.galdaria.nagoriktv.AlarmActivity;
import com.galdaria.nagoriktv.AlarmCancelActivity;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.receivers.PreferredTelevisionProgramAlarmBroadcastReceiver;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;

public class TVGuideAdapter extends BaseAdapter {
    Context context;
    /**
     * Titles, MediaIds, startTime and endTime are read at the same index. getCount uses
     * Titles.length, so the other arrays must be at least that long.
     */
    String[] Titles;
    String[] MediaIds;
    ArrayList<String> thumbnailList;
    Typeface layoutFonts;
    Typeface headerFonts;
    int[] images;
    /**
     * Assigned in getView only for rows whose program has not ended. The switch listener reads
     * this field.
     */
    SharedPreferences preferencesForCheckedTVProgram;
    AlarmManager alrm;
    /**
     * Set by each GetTime call, so it holds the hour of the last time parsed. setAlarm reads it
     * together with minuteOfHour.
     */
    int hourOfDay;
    int minuteOfHour;
    /**
     * Created by setAlarm and cancelled by cancelAlarm through alrm.
     */
    PendingIntent pendingIntent;
    String[] designations;
    String[] startTime;
    String[] endTime;
    /**
     * Appended directly after the "TVGuide" folder name when thumbnail paths are built.
     */
    String dayName;

    /**
     * Keeps the array and list references as passed. A null thumbnailList skips thumbnail loading
     * in getView.
     */
    public TVGuideAdapter(Context c, String[] Titles, String[] MediaIds,
                          String[] designations, String[] startTime, String[] endTime, ArrayList<String> ThumbnailList, String day) {

        context = c;
        this.Titles = Titles;
        this.MediaIds = MediaIds;
        this.thumbnailList = ThumbnailList;
        this.designations = designations;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dayName = day;
    }

    @Override
    public int getCount() {
        // One row per title.
        return Titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the program; callers read the arrays by that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused, so each row's views
        // and listener belong to one binding only.
        View rowView = inflater.inflate(R.layout.item_tv_guide, parent, false);
        // Odd and even positions get different background colors, so rows alternate.
        if (position % 2 == 1) {
            rowView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            rowView.setBackgroundColor(Color.parseColor("#f9f9f9"));
        }

        ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView2);
        final Switch reminderSwitch = (Switch) rowView.findViewById(R.id.reminderSwitch);
        final TextView txtName = (TextView) rowView.findViewById(R.id.textView3);
        final TextView txtProgramDate = (TextView) rowView.findViewById(R.id.tvProgDate);
        final TextView txtStartTime = (TextView) rowView.findViewById(R.id.textView6);
        final TextView txtEndTime = (TextView) rowView.findViewById(R.id.endTime);


        layoutFonts = AppFontUtils.getBodyFont(context);
        headerFonts = AppFontUtils.getHeaderFont(context);
        txtName.setTypeface(headerFonts);
        txtProgramDate.setTypeface(layoutFonts);
        reminderSwitch.setTypeface(layoutFonts);
        txtStartTime.setTypeface(layoutFonts);
        txtEndTime.setTypeface(layoutFonts);

        LinearLayout layoutMain = (LinearLayout) rowView.findViewById(R.id.linearlayout);


        try {
            // An entry matches when its part before "~" equals this row's media id, ignoring case.
            // The file name is the id plus the extension of the part after "~": entry
            // "M12~pic.jpg" with dayName "Sun" gives external storage +
            // "/Nagorik/TVGuideSun/M12.jpg". An entry whose name is missing, empty or equal to
            // Constants.TEXT_SPELLED_NULL, or whose file is absent, shows no_thumbnail. With no
            // matching entry, the layout's image stays.
            if (thumbnailList != null && thumbnailList.isEmpty() == false) {
                for (String mediaIdWithThumbnail : thumbnailList) {

                    if (mediaIdWithThumbnail.split("~")[0].equalsIgnoreCase(MediaIds[position])) {
                        if (mediaIdWithThumbnail.split("~").length > 1 && mediaIdWithThumbnail.split("~")[1] != null && mediaIdWithThumbnail.split("~")[1].isEmpty() == false && mediaIdWithThumbnail.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) == false) {
                            String extension = FilenameUtils.getExtension(mediaIdWithThumbnail.split("~")[1]);
                            File imageFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TVGuide" + dayName + "/" + MediaIds[position] + "." + extension);
                            if (imageFile.exists()) {
                                Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                                imageView.setImageBitmap(myBitmap);
                            } else {
                                imageView.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        } else {
                            imageView.setBackgroundResource(R.drawable.no_thumbnail);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any exception while matching or loading is printed, and the row still binds.
            e.printStackTrace();
        }

        try {
            // The date is the text before "T", and both times are formatted by GetTime as 12-hour
            // text such as "7:45 am". On an exception, all three texts keep their layout values.
            String date = GetDate(startTime[position]);
            String time = GetTime(startTime[position]);
            String strEndTime = GetTime(endTime[position]);

            txtProgramDate.setText(date.toString());
            txtStartTime.setText(time.toString());
            txtEndTime.setText(strEndTime.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The title is set before the reminder block, because both the saved state and the
        // listener look programs up by this displayed text.
        txtName.setText(Titles[position]);


        try {
            // Formatting the current time and parsing it back drops the seconds, so both sides
            // compare at minute precision. The end value combines the start date with the end
            // time and moves to the next day when it falls before the start, so a program from
            // 23:30 to 00:30 ends after midnight.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd h:mm a");
            Date today = Calendar.getInstance().getTime();
            String strCurrentTime = df.format(today);
            Date currentDateTime = df.parse(strCurrentTime);
            Date programStartDateTime = df.parse(GetDate(startTime[position]) + " " + GetTime(startTime[position]));
            Date programEndDateTime = df.parse(GetDate(startTime[position]) + " " + GetTime(endTime[position]));
            if (programEndDateTime.before(programStartDateTime)) {
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(programEndDateTime);
                endCalendar.add(Calendar.DAY_OF_MONTH, 1);
                programEndDateTime = endCalendar.getTime();
            }


            // Only programs whose end is after the current minute show the switch. It starts
            // checked when the title is in the saved "alarmCheckedPrograms" set, so rows that
            // share a title also share one reminder state.
            if (currentDateTime != null && programEndDateTime != null &&
                    programEndDateTime.compareTo(currentDateTime) > 0) {
                preferencesForCheckedTVProgram = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                // The stored set is copied before use rather than read in place.
                Set<String> checkedTVProgramsSet = new HashSet<String>(preferencesForCheckedTVProgram.getStringSet("alarmCheckedPrograms", new HashSet<String>()));
                ArrayList<String> checkedTVProgramsList = new ArrayList<String>();
                checkedTVProgramsList.addAll(checkedTVProgramsSet);

                if (checkedTVProgramsSet != null && checkedTVProgramsList != null && checkedTVProgramsList.contains(txtName.getText().toString())) {
                    reminderSwitch.setChecked(true);
                } else {
                    reminderSwitch.setChecked(false);
                }
            } else {
                // Ended programs hide the switch.
                reminderSwitch.setVisibility(View.GONE);
            }

            // The listener is attached after setChecked, so restoring the saved state does not
            // start a reminder or a cancellation.
            reminderSwitch.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) { /*ON*/
                                // The set is copied into a list and then into a new set before
                                // writing, so the stored instance is never edited in place. Adding
                                // a title that is already present leaves one copy.
                                Set<String> checkedTVProgramsSet = preferencesForCheckedTVProgram.getStringSet("alarmCheckedPrograms", new HashSet<String>());
                                ArrayList<String> checkedTVProgramsList = new ArrayList<String>();
                                checkedTVProgramsList.addAll(checkedTVProgramsSet);

                                checkedTVProgramsList.add(txtName.getText().toString());
                                Set<String> newCheckedTVProgramsSet = new HashSet<String>();
                                newCheckedTVProgramsSet.addAll(checkedTVProgramsList);
                                SharedPreferences.Editor editor = preferencesForCheckedTVProgram.edit();
                                editor.putStringSet("alarmCheckedPrograms", newCheckedTVProgramsSet);
                                // commit writes synchronously, so the title is saved before
                                // AlarmActivity starts.
                                editor.commit();

                                // Passes the texts as shown on the row, so the times arrive in
                                // GetTime's 12-hour form.
                                setGoogleCalendarAlarm(txtName.getText().toString(), txtProgramDate.getText().toString(), txtStartTime.getText().toString(), txtEndTime.getText().toString());
                            } else { /*OFF*/
                                // Entries have the form "title:eventId". The highest id stored for
                                // this title is chosen, e.g. "News:3" and "News:7" give 7. A
                                // non-numeric id makes Long.valueOf throw. With no entry for
                                // this title, no reminder is cancelled.
                                Long eventId = null;
                                Set<String> eventIDOfProgramsSet = preferencesForCheckedTVProgram.getStringSet("programTitlesAndEventIds", new HashSet<String>());
                                ArrayList<String> eventIDOfProgramsList = new ArrayList<String>();
                                ArrayList<Long> eventIDSameProgramList = new ArrayList<Long>();
                                eventIDOfProgramsList.addAll(eventIDOfProgramsSet);

                                if (eventIDOfProgramsList != null && eventIDOfProgramsList.size() > 0) {
                                    for(String evenIdOfProgram: eventIDOfProgramsList) {
                                        int separator = evenIdOfProgram.lastIndexOf(':');
                                        if (separator >= 0 && evenIdOfProgram.substring(0, separator).equalsIgnoreCase(txtName.getText().toString())) {
                                            eventIDSameProgramList.add(Long.valueOf(evenIdOfProgram.substring(separator + 1)));
                                        }
                                    }
                                    if(eventIDSameProgramList != null && eventIDSameProgramList.size() > 0){
                                        eventId = Collections.max(eventIDSameProgramList);
                                    }
                                }

                                // The event-id entries are written back exactly as they were read.
                                Set<String> newEventIDOfProgramsSet = new HashSet<String>();
                                newEventIDOfProgramsSet.addAll(eventIDOfProgramsList);
                                SharedPreferences.Editor editorForEventIDOfProgramsSet = preferencesForCheckedTVProgram.edit();
                                editorForEventIDOfProgramsSet.putStringSet("programTitlesAndEventIds", newEventIDOfProgramsSet);
                                editorForEventIDOfProgramsSet.commit();


                                Set<String> checkedTVProgramsSet = preferencesForCheckedTVProgram.getStringSet("alarmCheckedPrograms", new HashSet<String>());
                                ArrayList<String> checkedTVProgramsList = new ArrayList<String>();
                                checkedTVProgramsList.addAll(checkedTVProgramsSet);

                                // A set holds the title at most once, so a single remove clears
                                // it.
                                if (checkedTVProgramsList != null && checkedTVProgramsList.size() > 0 && checkedTVProgramsList.contains(txtName.getText().toString())) {
                                    checkedTVProgramsList.remove(txtName.getText().toString());
                                }

                                Set<String> newCheckedTVProgramsSet = new HashSet<String>();
                                newCheckedTVProgramsSet.addAll(checkedTVProgramsList);
                                SharedPreferences.Editor editorForCheckedTVProgramsSet = preferencesForCheckedTVProgram.edit();
                                editorForCheckedTVProgramsSet.putStringSet("alarmCheckedPrograms", newCheckedTVProgramsSet);
                                editorForCheckedTVProgramsSet.commit();

                                // Without a stored id for this title, the title is still
                                // unchecked, but no cancel activity starts.
                                if(eventId != null){
                                    cancelGoogleCalendarAlarm(eventId);
                                }
                            }
                        }
                    }
            );


        } catch (Exception e) {
            e.printStackTrace();
        }

        return rowView;
    }


    /**
     * Reminder creation is handed to AlarmActivity, which receives the title, date and both times
     * as string extras.
     */
    private void setGoogleCalendarAlarm(String title, String programDate, String programStartTime, String programEndTime) {
        Intent alarm = new Intent(context.getApplicationContext(), AlarmActivity.class);
        alarm.putExtra("PROGRAM_TITLE", title);
        alarm.putExtra("PROGRAM_DATE", programDate);
        alarm.putExtra("PROGRAM_START_TIME", programStartTime);
        alarm.putExtra("PROGRAM_END_TIME", programEndTime);
        context.startActivity(alarm);
    }

    /**
     * Starts AlarmCancelActivity with the event id chosen in the off branch. The only caller
     * passes a non-null id.
     */
    private void cancelGoogleCalendarAlarm(Long eventId) {
        Intent alarm = new Intent(context.getApplicationContext(), AlarmCancelActivity.class);
        alarm.putExtra("PROGRAM_EVENT_ID", eventId);
        context.startActivity(alarm);
    }


    /**
     * Splits on "T"; input without one throws ArrayIndexOutOfBoundsException. As a side effect it
     * sets hourOfDay and minuteOfHour, so the last call wins. "T07:45:00" gives "7:45 am", hour 7
     * and minute 45. If parsing fails, the time text is returned unchanged.
     */
    public String GetTime(String s) {
        String main = s;
        Date d = null;
        String[] tmp = main.split("T");
        String time = tmp[1].toString();
        // Hour and minute are parsed before the formatting step, so a non-numeric part throws
        // NumberFormatException to the caller instead of reaching the fallback return.
        hourOfDay = Integer.parseInt(time.split(":")[0]);
        minuteOfHour = Integer.parseInt(time.split(":")[1]);
        DateFormat f1 = new SimpleDateFormat("HH:mm:ss"); //HH for hour of the day (0 - 23)
        try {
            d = f1.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        DateFormat f2 = new SimpleDateFormat("h:mm a");
        f2.format(d).toLowerCase();
        // Reformats to 12-hour time and lowercases it, so in an English locale "13:05:00" gives
        // "1:05 pm".
        return f2.format(d).toLowerCase().toString();
    }


    /**
     * Returns the text before the first "T". A string with no "T" comes back whole, and one that
     * starts with "T" gives an empty date.
     */
    public String GetDate(String s) {
        String main = s;
        String[] tmp = main.split("T");
        String date = tmp[0].toString();
        return date;
    }


    /**
     * Enables the receiver component, then schedules a broadcast to it for today at
     * hourOfDay:minuteOfHour, keeping the current seconds. It relies on an earlier GetTime call to
     * set those fields.
     */
    private void setAlarm() {

        ComponentName receiver = new ComponentName(context.getApplicationContext(), PreferredTelevisionProgramAlarmBroadcastReceiver.class);
        PackageManager pm = context.getApplicationContext().getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        alrm = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);

        Intent receiverIntent = new Intent(context, PreferredTelevisionProgramAlarmBroadcastReceiver.class);

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for this
        // receiver intent before creating the new one.
        pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, PendingIntent.FLAG_CANCEL_CURRENT);


        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minuteOfHour);

        // Pick the alarm API available on the running SDK level
        if (android.os.Build.VERSION.SDK_INT < 19) {
            alrm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else if (19 <= android.os.Build.VERSION.SDK_INT && android.os.Build.VERSION.SDK_INT < 23) {
            // On these levels the alarm also repeats every day at that time.
            alrm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else if (android.os.Build.VERSION.SDK_INT >= 23) {
            // From level 23 the alarm fires once, at the exact time, even while the device is
            // idle.
            alrm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Acts only after setAlarm has run on this adapter, because alrm and pendingIntent are set
     * there.
     */
    private void cancelAlarm() {
        if (alrm != null) {
            alrm.cancel(pendingIntent);
        }
    }

}
