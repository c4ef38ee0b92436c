/*
 * Declares nothing itself; the verify entry opens it when no config flags are set.
 */
package com.renbevia.velderioModule.add_new_document;

import androidx.appcompat.app.AppCompatActivity;

public class DocumentListActivity extends AppCompatActivity {
}
