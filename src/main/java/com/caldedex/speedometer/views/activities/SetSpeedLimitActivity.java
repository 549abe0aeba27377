/*
 * Screen for setting the speed-alert limit: it fills the text field with the stored limit, or 0
 * when none is stored. When onClick accepts the entry, it saves the number together with the unit
 * currently chosen on the main screen and closes.
 */
package com.caldedex.speedometer.views.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.caldedex.speedometer.R;
import com.caldedex.speedometer.databinding.ActivitySetSpeedLimitBinding;
import com.caldedex.speedometer.helper.AppConstant;
import com.caldedex.speedometer.helper.SharedPreferenceHelper;

public class SetSpeedLimitActivity extends AppCompatActivity {
    ActivitySetSpeedLimitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_speed_limit);
        binding.setActivity(SetSpeedLimitActivity.this);
        binding.edSpeedView.setText(String.valueOf(SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.SPEED_LIMIT,0)));
    }
    // saves the entered speed limit with the current meter type and closes the screen
    public void onClick() {
        // Empty text, and text that is not an integer within int range, is rejected.
        if (!TextUtils.isEmpty(binding.edSpeedView.getText().toString())) {
            int speedLimit;
            try {
                // parseInt accepts a sign, so "-5" is stored as -5. Text that overflows int, such
                // as "99999999999", shows the same toast as empty text.
                speedLimit = Integer.parseInt(binding.edSpeedView.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Please Enter Speed ...!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The unit in use now is saved beside the number, so a later km/h or mph switch does
            // not change which unit the limit was entered in.
            SharedPreferenceHelper.getInstance().setStringValue(AppConstant.SPEED_LIMIT_METER_TYPE, SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h"));
            SharedPreferenceHelper.getInstance().setIntegerValue(AppConstant.SPEED_LIMIT, speedLimit);
            // Finishing returns to the main screen, which opened this one.
            finish();
        } else
            Toast.makeText(this, "Please Enter Speed ...!", Toast.LENGTH_SHORT).show();
    }
}
