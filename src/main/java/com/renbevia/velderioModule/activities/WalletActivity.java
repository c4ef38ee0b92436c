/*
 * Declares no members, so it behaves exactly as a plain AppCompatActivity.
 */
package com.renbevia.velderioModule.activities;

import androidx.appcompat.app.AppCompatActivity;

public class WalletActivity extends AppCompatActivity {
}
