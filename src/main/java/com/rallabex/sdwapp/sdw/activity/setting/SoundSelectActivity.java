/*
 * Lets the user pick one of five sounds. It checks the button of the stored sound and plays each
 * sound as it is selected, but stores the last one played only when OK is pressed. curSound
 * carries the choice from the selection handler to save.
 */
package com.rallabex.sdwapp.sdw.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.activity.BaseActivity;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.sdw.R;

public class SoundSelectActivity extends BaseActivity {
    @BindView(R.id.soundGroup) RadioGroup rgroup;
    @BindView(R.id.sound1) RadioButton soundbtn1;
    @BindView(R.id.sound2) RadioButton soundbtn2;
    @BindView(R.id.sound3) RadioButton soundbtn3;
    @BindView(R.id.sound4) RadioButton soundbtn4;
    @BindView(R.id.sound5) RadioButton soundbtn5;

    /**
     * Holds 1 to 5 once a button is picked; before that, it holds whatever UIUtils.getCurSound
     * returned.
     */
    private int curSound = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_select_activity);
        unbinder = ButterKnife.bind(this);
        curSound = UIUtils.getCurSound(this);
        // The button is checked before the listener is attached, so the initial state plays no
        // sound. A stored value outside 1 to 5 leaves every button unchecked.
        switch (curSound){
            case 1:
                soundbtn1.setChecked(true);
                break;
            case 2:
                soundbtn2.setChecked(true);
                break;
            case 3:
                soundbtn3.setChecked(true);
                break;
            case 4:
                soundbtn4.setChecked(true);
                break;
            case 5:
                soundbtn5.setChecked(true);
                break;
            default:
                break;
        }

        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onCheckedChange(group, checkedId);
            }
        });
    }

    /**
     * Maps the group's checked button to sounds 1 to 5; any other id changes nothing.
     */
    void onCheckedChange(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        switch (group.getCheckedRadioButtonId()) {
            case R.id.sound1:
                doplay(1);
                break;
            case R.id.sound2:
                doplay(2);
                break;
            case R.id.sound3:
                doplay(3);
                break;
            case R.id.sound4:
                doplay(4);
                break;
            case R.id.sound5:
                doplay(5);
                break;
            default:
                break;
        }
    }

    /**
     * The pending choice is updated before playing, so OK saves the sound heard last.
     */
    private void doplay(int sound) {
        curSound = sound;
        UIUtils.playSound(this, curSound);
    }

    /**
     * Only this handler calls UIUtils.setSound here; leaving otherwise keeps the old sound.
     */
    @OnClick(R.id.ok_btn)
    void save(View v) {
        UIUtils.setSound(this, curSound);
        finish();
    }
}
