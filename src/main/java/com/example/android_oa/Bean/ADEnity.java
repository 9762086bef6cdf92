/*
 * Holds one notice record as four strings. The date setter rewrites its incoming compact timestamp
 * into a readable form, so getNOTICEADDDATE returns the reformatted text rather than the raw
 * input.
 */
package com.example.android_oa.Bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ADEnity {

    private String NOTICECONTENT;
    private String NOTICEADDDATE;
    private String NOTICETITLE;
    private String NOTICEID;

    public String getNOTICECONTENT() {
        return NOTICECONTENT;
    }

    public void setNOTICECONTENT(String NOTICECONTENT) {
        this.NOTICECONTENT = NOTICECONTENT;
    }

    public String getNOTICEADDDATE() {
        return NOTICEADDDATE;
    }

    public void setNOTICEADDDATE(String NOTICEADDDATE) {
        // Stores the converted value, not the argument; a value that fails to parse is stored as
        // an empty string.
        this.NOTICEADDDATE = DateFormat(NOTICEADDDATE);
    }

    public String getNOTICETITLE() {
        return NOTICETITLE;
    }

    public void setNOTICETITLE(String NOTICETITLE) {
        this.NOTICETITLE = NOTICETITLE;
    }

    public String getNOTICEID() {
        return NOTICEID;
    }

    public void setNOTICEID(String NOTICEID) {
        this.NOTICEID = NOTICEID;
    }

    /**
     * Parses with the compact pattern and re-emits with separators, e.g. "20190305143000" becomes
     * "2019-03-05 14:30:00". On ParseException it prints the trace and returns "". Parsing is
     * lenient by default, so an out-of-range field such as month 13 rolls over instead of failing,
     * and trailing characters after a full match are ignored.
     */
    private String DateFormat(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String retStrTime = "";
        try {
            Date d = sdf.parse(strDate);
            String strTime = sdf2.format(d);
            retStrTime += strTime;
            StringBuffer sb = new StringBuffer(retStrTime);
            retStrTime = sb.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retStrTime;
    }
}
