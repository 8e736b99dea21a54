/*
 * Lets the user edit the pinyin of each uncommon character in the passengers' names, then returns
 * the edited passenger data to the caller. loadIntentData reads a ProcessMember and an optional
 * passenger index from the intent. buildPassengerRows then inflates one row per uncommon key/value
 * pair, grouping each passenger's rows into a PinyinRowViews stored in rows in passenger order. On
 * save, the handler walks passengers and rows by the same index and rebuilds each passenger's
 * pairs from the inputs. It rejects any empty entry with a toast and otherwise returns the member
 * under "psg_member", plus "psg_index" when an index was supplied.
 */
package com.selvavik.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.module.core.entity.KeyValuePair;
import com.hb.module.core.util.Constants;
import com.huoli.common.tool.ToastUtil;
import com.huoli.common.tool.ViewStyleUtil;
import com.huoli.module.control.FlatButton;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;
import com.selvavik.httpdata.BunkPrice;
import com.selvavik.httpdata.ProcessMember;
import com.selvavik.utility.method.Method3;

import java.util.ArrayList;
import java.util.List;

public class ModifyPinyinActivity extends PageIdActivity {

    /**
     * Intent extra key under which the caller passes the ProcessMember parcelable; it is read with
     * no null check.
     */
    public static final String NAME_PINYIN_EXTRA = Constants.PACKAGE_NAME + ".INTENT_EXTRA_NAMEPINGYIN";

    /**
     * Intent extra key for the optional passenger index that is echoed back in the result.
     */
    public static final String SINGLE_NAME_PINYIN_EXTRA = Constants.PACKAGE_NAME + ".INTENT_EXTRA_SINGLE_NAMEPINGYIN";

    private LayoutInflater inflater = null;

    private List<BunkPrice.ps> passengers = new ArrayList<>();

    /**
     * Scratch list reused for every passenger while rows are built; it is cleared at the start of
     * each passenger.
     */
    ArrayList<KeyValuePair> uncommonPairs = new ArrayList<>();

    /**
     * One entry per passenger, added in the same order as passengers; the save handler reads
     * rows.get(i) for passenger i and relies on that alignment.
     */
    ArrayList<PinyinRowViews> rows = new ArrayList<>();

    private ProcessMember member;

    /**
     * Stays -1 when the extra is absent, and -1 also means the result carries no "psg_index".
     */
    private int singleIndex = -1;//当前修改几号乘机人拼音

    /**
     * Must run before buildPassengerRows, which uses passengers and inflater.
     */
    private void loadIntentData() {

        member = getIntent().getParcelableExtra(NAME_PINYIN_EXTRA);

        if (getIntent().hasExtra(SINGLE_NAME_PINYIN_EXTRA)) {
            singleIndex = getIntent().getIntExtra(SINGLE_NAME_PINYIN_EXTRA, -1);
        }

        passengers = member.getPassengers();

        inflater = LayoutInflater.from(this);
    }

    private void buildPassengerRows() {

        TextView bntOK = (TextView) findViewById(R.id.btn_save);
        ViewStyleUtil.applyStyle(bntOK);
        FlatButton btnFlatButton = (FlatButton) findViewById(R.id.btn_cancel);
        btnFlatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Method3.setKeyboardIsHide(ModifyPinyinActivity.this, v);
                finish();
            }
        });

        bntOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any empty pinyin stops the whole save with a toast, so no result is set and the
                // screen stays open.
                for (int i = 0; i < passengers.size(); i++) {

                    ArrayList<KeyValuePair> tmp = new ArrayList<>();

                    PinyinRowViews views = rows.get(i);

                    // Entry j of the text views and edit texts was built from uncommon pair j, so
                    // key and value are read back in pair order.
                    for (int j = 0; j < passengers.get(i).getUncommons().size(); j++) {

                        KeyValuePair pair = new KeyValuePair();

                        String key = views.getTextViews().get(j).getText().toString();
                        String value = views.getEditTexts().get(j).getText().toString();

                        if (TextUtils.isEmpty(value)) {
                            ToastUtil.show("拼音不能为空", ModifyPinyinActivity.this);
                            return;
                        }

                        pair.setKey(key);
                        // Stored upper-cased, so an input of "zhang" is saved as "ZHANG".
                        pair.setValue(value.toUpperCase());

                        tmp.add(pair);
                    }

                    // A passenger's old pairs are replaced only after all of that passenger's
                    // inputs have passed the empty check.
                    passengers.get(i).getUncommons().clear();
                    passengers.get(i).getUncommons().addAll(tmp);
                    member.setPassengers(passengers);

                }


                Intent intent = new Intent();
                intent.putExtra("psg_member", member);

                // Only an index that the caller supplied is sent back.
                if (singleIndex != -1) {
                    intent.putExtra("psg_index", singleIndex);
                }

                setResult(RESULT_OK, intent);
                finish();
            }
        });

        LinearLayout contentView = (LinearLayout) findViewById(R.id.content_view);

        for (int i = 0; i < passengers.size(); i++) {

            PinyinRowViews views = new PinyinRowViews();
            // Clearing here keeps each passenger's rows limited to its own pairs; a null passenger
            // adds no rows but still gets an empty PinyinRowViews, which keeps rows aligned with
            // passengers.
            uncommonPairs.clear();


            if (passengers.get(i) != null) {
                uncommonPairs.addAll(passengers.get(i).getUncommons());
            }

            for (int j = 0; j < uncommonPairs.size(); j++) {

                String name = uncommonPairs.get(j).getKey();
                View view = inflater.inflate(R.layout.hb_modify_pinyin_item, null);

                TextView tv_name = (TextView) view.findViewById(R.id.modify_name);
                EditText et_pinyin = (EditText) view.findViewById(R.id.modify_pinyin);

                LinearLayout layout_prompt = (LinearLayout) view.findViewById(R.id.prompt_layout);
                TextView tv_prompt = (TextView) view.findViewById(R.id.prompt_text);

                tv_name.setText(uncommonPairs.get(j).getKey());
                et_pinyin.setText(uncommonPairs.get(j).getValue());

                if (!TextUtils.isEmpty(name)) {
                    // A char count of 1 means the first code point is a single UTF-16 char, so
                    // charAt(0) below is the whole character, not half of a surrogate pair.
                    int codePoint = name.codePointAt(0);
                    int charCount = Character.charCount(codePoint);
                    if (name.toCharArray().length > 0 && charCount == 1) {
                        //判断汉字是否有多个拼音
                        char tc = uncommonPairs.get(j).getKey().charAt(0);
                        String[] pyStrings = Method3.hanziToPinyin(tc);

                        // The prompt is shown only when the character has more than one reading.
                        if (pyStrings != null && pyStrings.length > 1) {
                            layout_prompt.setVisibility(View.VISIBLE);
                            String dym = "";
                            // Readings are upper-cased and joined with "、", so {"chong", "zhong"}
                            // becomes "CHONG、ZHONG".
                            for (int k = 0; k < pyStrings.length; k++) {
                                pyStrings[k] = pyStrings[k].toUpperCase();
                                if (k == pyStrings.length - 1) {
                                    dym += pyStrings[k];
                                } else {
                                    dym += pyStrings[k] + "、";
                                }
                            }
                            // The prompt's layout text serves as a format template that is filled
                            // with the character and the list of readings.
                            tv_prompt.setText(String.format(tv_prompt.getText().toString(), name, dym));
                        }
                    }

                }


                views.getTextViews().add(tv_name);
                views.getEditTexts().add(et_pinyin);
                contentView.addView(view);
            }
            rows.add(views);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hb_modify_pinyin_activity);

        loadIntentData();

        buildPassengerRows();
    }

    /**
     * Holds one passenger's name labels and pinyin inputs in two parallel lists, where index j in
     * each list belongs to the same uncommon pair.
     */
    private class PinyinRowViews {

        private ArrayList<TextView> textViews = new ArrayList<>();

        private ArrayList<EditText> editTexts = new ArrayList<>();

        public PinyinRowViews() {
        }

        public ArrayList<TextView> getTextViews() {
            return textViews;
        }

        public ArrayList<EditText> getEditTexts() {
            return editTexts;
        }
    }
}
