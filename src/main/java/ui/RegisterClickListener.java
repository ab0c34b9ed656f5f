/*
 * Handles the confirm tap on the score registration dialog. The trimmed name is checked for
 * emptiness, then the rules checkbox, then a blocked-word list, and each failure shows a toast and
 * keeps the dialog open. A passing name disables the button and builds a Registro with the score
 * and the current date. When a push key exists, the target path and value are validated before an
 * asynchronous write is posted to the cloud database. The dialog then closes and the app returns
 * to InicioActivity without waiting for the write, whose result goes to SaveResultListener on the
 * main thread.
 */
package ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import clouddb.DatabaseProvider;
import clouddb.NodeReference;
import clouddb.WriteException;

import com.jalnotro.jonas.capibaragame.InicioActivity;
import com.jalnotro.jonas.capibaragame.MainActivity;
import com.jalnotro.jonas.capibaragame.Registro;

import exec.MainThreadExecutor;

import mapping.BeanMapper;

import nodes.NodeFactory;

import paths.PathIterator;

import query.ChildReference;

import shared.NodePath;
import shared.PathValidator;

import tasks.CompletionSource;
import tasks.MainExecutors;
import tasks.PendingTask;

import tree.ChildKey;
import tree.Node;

import validation.CompletionBridge;
import validation.TaskPair;
import validation.Validator;

import work.RepoRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class RegisterClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText nameField;
    public final CheckBox rulesCheck;
    public final long score;
    public final Button confirmButton;
    public final Dialog dialog;

    public RegisterClickListener(MainActivity mainActivity, EditText editText, CheckBox checkBox, long score, Button button, Dialog dialog) {
        this.activity = mainActivity;
        this.nameField = editText;
        this.rulesCheck = checkBox;
        this.score = score;
        this.confirmButton = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        String name = this.nameField.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(mainActivity, "Debes ingresar un nombre", Toast.LENGTH_SHORT).show();
        } else if (this.rulesCheck.isChecked()) {
            // The check is a substring test on the lowercased name, so any name containing a
            // listed word is refused and the button stays enabled.
            for (String word : new String[]{"puta", "mierda", "verga", "puto", "cabrón", "fuck", "bitch", "porn", "nazi", "pedo", "pinga"}) {
                if (name.toLowerCase().contains(word)) {
                    Toast.makeText(mainActivity, "Nombre no permitido", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Disabled before any write starts, which blocks further taps on this dialog; nothing
            // here enables it again, including the WriteException path.
            this.confirmButton.setEnabled(false);
            NodeReference rootReference = DatabaseProvider.getInstance().getRootReference();
            // pushChild yields a new child reference under the root, and its key names the entry.
            String key = rootReference.pushChild().getKey();
            // The date text uses the device's default locale and time zone.
            String date = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date());
            Registro entry = new Registro(name, this.score, date);
            // With a null key no write is queued, but the dialog still closes and the app still
            // navigates.
            if (key != null) {
                // Validate the target path and value, then queue the write
                ChildReference reference = rootReference.child(key);
                NodePath path = reference.path;
                Node newPriority = com.bumptech.glide.c_2.z(path, null);
                ChildKey lastKey = path.getBack();
                // A last path segment starting with "." throws WriteException, which leaves this
                // method before the dialog is dismissed.
                if (lastKey != null && lastKey.name.startsWith(".")) {
                    throw new WriteException("Invalid write location: " + path.toString());
                }
                PathValidator validator = new PathValidator();
                validator.segments = new ArrayList();
                validator.byteLength = 0;
                PathIterator iterator = new PathIterator(path);
                while (iterator.hasNext()) {
                    validator.segments.add(((ChildKey) iterator.next()).name);
                }
                // The byte length starts at the segment count, at least 1, and adds each segment's
                // UTF-8 length: segments "abc" and "de" give 2 + 3 + 2 = 7, and checkLength then
                // tests the total.
                validator.byteLength = Math.max(1, validator.segments.size());
                for (int i2 = 0; i2 < validator.segments.size(); i2++) {
                    int length = validator.byteLength;
                    validator.byteLength = PathValidator.utf8Length((CharSequence) validator.segments.get(i2)) + length;
                }
                validator.checkLength();
                // The Registro is validated as a value before BeanMapper turns it into plain data
                // for checkWritable and the node factory.
                validator.validateValue(entry);
                Object converted = BeanMapper.convert(entry);
                Validator.checkWritable(converted);
                Node valueNode = NodeFactory.create(converted, newPriority);
                CompletionSource completionSource = new CompletionSource();
                CompletionBridge bridge = new CompletionBridge(completionSource);
                PendingTask task = completionSource.task;
                // TaskPair bundles the task with a bridge around its completion source and is
                // handed to the write runnable.
                TaskPair taskPair = new TaskPair(task, bridge);
                RepoRunnable writeTask = new RepoRunnable(reference, valueNode, taskPair, 9, false);
                // post queues the write on the reference's repository, so this method continues at
                // once.
                reference.repository.post(writeTask);
                SaveResultListener listener = new SaveResultListener(mainActivity);
                MainThreadExecutor executor = MainExecutors.mainThread;
                // Success and failure each get their own SaveResultListener, and both run on the
                // main-thread executor.
                task.addSuccessListener(executor, listener);
                task.addFailureListener(executor, new SaveResultListener(mainActivity));
            }
            // Runs right after the write is queued, before its result is known.
            this.dialog.dismiss();
            mainActivity.startActivity(new Intent(mainActivity, InicioActivity.class));
            mainActivity.finish();
        } else {
            Toast.makeText(mainActivity, "Debes aceptar las reglas", Toast.LENGTH_SHORT).show();
        }
    }
}
