/*
 * Turns the three form fields into a ParseUser and signs it up in the background when the button
 * is pressed. On success it greets the user, opens CommunityHomeActivity and finishes itself; on
 * failure it stays on the form and shows the error text.
 */
package com.brivono.arduinobasics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

public class RegisterActivity extends Activity {

    protected EditText EmailRegisterET;
    protected EditText PasswordRegisterET;
    protected EditText UserNameRegisterET;
    protected Button SignUpBTN;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// NO titel bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // full screen
        setContentView(R.layout.activity_register);

        UserNameRegisterET = (EditText) findViewById(R.id.EtUsernameRegister);
        PasswordRegisterET = (EditText) findViewById(R.id.EtPasswordRegister);
        EmailRegisterET = (EditText) findViewById(R.id.EtEmailRegister);

        SignUpBTN = (Button) findViewById(R.id.btnSignUpRegister);
        SignUpBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is trimmed, so "  bob " is sent as "bob"; empty fields pass through
                // as empty strings and the sign-up call decides whether to reject them.
                String username= UserNameRegisterET.getText().toString().trim();
                String password=PasswordRegisterET.getText().toString().trim();
                String email=EmailRegisterET.getText().toString().trim();
                ParseUser user = new ParseUser();
                user.setUsername(username);
                user.setPassword(password);
                user.setEmail(email);
                // Returns at once; the outcome arrives only through done below, so nothing after
                // this call may assume the user exists.
                user.signUpInBackground(new SignUpCallback() {
                    // e is null only on success. A failure shows its own cause (blank field, name
                    // taken, no network).
                    public void done(ParseException e) {
                        if (e == null) {
                            Toast.makeText(RegisterActivity.this,"Welcome",Toast.LENGTH_LONG).show();
                            Intent goToHome= new Intent(RegisterActivity.this,CommunityHomeActivity.class);
                            startActivity(goToHome);
                            // Removing the form from the back stack means pressing back in the
                            // community screen does not return to registration.
                            finish();
                        } else {
                            Toast.makeText(RegisterActivity.this,e.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }
        });

    }




}
