/*
 * Declares no members, so it behaves exactly as a plain AppCompatActivity.
 */
package com.renbevia.velderioModule.twofactorauthenticator;

import androidx.appcompat.app.AppCompatActivity;

public class TwoFactorAuthenticatorActivity extends AppCompatActivity {
}
