/*
 * Implements the Android backup agent that saves the signed-in account as one backup entity and,
 * on restore, queues a background sign-in with it. onBackup reads the previous state (an int
 * version followed by a long user id) to decide whether the account changed, writes the account
 * record when needed, then records the new state through writeStateHeader. onRestore walks the
 * restored entities, decodes the account record in the same field order it was written, and hands
 * the login, password and auto-user flag to BackupWorker through WorkManager. The state written by
 * writeStateHeader is what the next onBackup compares against.
 */
package ru.calvovel.android.utils.backup;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.commons.di.DiInitializer;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.UserAuthCredentials;
import ru.calvovel.android.core.models.book.domain.MyBookInfo;
import ru.calvovel.android.logger.Logger;

/**
 * Backs up and restores the signed-in user.
 */
public class LitresBackupAgent extends BackupAgent {

    /**
     * Each dependency is resolved through Koin only on its first getValue call, not when the agent
     * is constructed.
     */
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public final Lazy<GetUserCredentialsUseCase> getUserCredentialsUseCase = KoinJavaComponent.inject(GetUserCredentialsUseCase.class);
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);

    public final Logger getLogger() {
        return logger.getValue();
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
                         ParcelFileDescriptor newState) throws IOException {

        // Called before any of the lazily injected dependencies below are read.
        diInitializer.getValue().initDi(this.getClass());

        User user = AccountManager.getInstance().getUser();
        UserAuthCredentials userCredentials = getUserCredentialsUseCase.getValue().forceInvoke();
        getLogger().i("Checking backup settings");
        // These defaults mean no recorded user: with lastUserId left at -1, writeStateHeader
        // writes nothing, so the next backup sees an empty state and backs up again.
        int version = 1;
        long lastUserId = -1;
        if (user != null && userCredentials != null) {
            boolean needBackup = false;
            //books in my list?
            List<MyBookInfo> userBooks = LTBookListManager.getInstance().getMyBookList().getBooks().getValue();
            int userBooksCount = userBooks != null ? userBooks.size() : 0;
            boolean userHasBooks = userBooksCount > 0;
            // Only a real account, or an auto user that already has books in its list, is backed
            // up; an auto user with an empty list leaves the new state empty.
            if (!user.isAutoUser() || userHasBooks) {
                //new user?
                long userId = user.getUserId();
                // A backup is forced when there is no old state, when it cannot be read (an empty
                // state file ends in an EOFException), when its version is above 1, or when it
                // names another user. Example: state (1, 42) with current user 42 writes no data,
                // while with user 43 the record is written again.
                if (oldState != null) {
                    FileInputStream fin = new FileInputStream(oldState.getFileDescriptor());
                    DataInputStream fdin = new DataInputStream(fin);
                    try {
                        version = fdin.readInt();
                        lastUserId = fdin.readLong();
                        if (version > 1 || lastUserId != userId) {
                            needBackup = true;
                        }
                    } catch (IOException ioe) {
                        needBackup = true;
                    } finally {
                        fdin.close();
                        fin.close();
                    }
                } else {
                    needBackup = true;
                }
                if (needBackup) {
                    getLogger().i("backuping user " + user);
                    ByteArrayOutputStream bufStream = new ByteArrayOutputStream();
                    // Record layout, read back in the same order by onRestore: user id, auto-user
                    // flag, login, password, sid, login type id, country, currency, then two more
                    // strings.
                    DataOutputStream outWriter = new DataOutputStream(bufStream);
                    outWriter.writeLong(userId);
                    outWriter.writeBoolean(user.isAutoUser());
                    outWriter.writeUTF(user.getLogin());
                    outWriter.writeUTF(userCredentials.getPassword());
                    outWriter.writeUTF(userCredentials.getSid());
                    outWriter.writeInt(userCredentials.getLoginType().getId());
                    outWriter.writeUTF(user.getCountry());
                    outWriter.writeUTF(user.getCurrency());
                    //save legacy
                    outWriter.writeUTF("");
                    outWriter.writeUTF("");

                    byte[] buffer = bufStream.toByteArray();
                    int len = buffer.length;
                    // The key must equal the one onRestore checks, and the size in the header is
                    // the exact length of the buffer written next.
                    data.writeEntityHeader("ru.calvovel.android.backup_user", len);
                    data.writeEntityData(buffer, len);
                    outWriter.close();
                    bufStream.close();
                    // The new state now names the user just saved, so an unchanged user is not
                    // written again next time.
                    version = 1;
                    lastUserId = userId;
                }
            }
        } else {
            //user lost account - return his backup settings
            if (oldState == null) {
                // With no old state there is nothing to carry forward; returning here leaves the
                // new state empty.
                return;
            } else {
                // The old state is copied forward unchanged, so the next comparison still uses the
                // last user that was saved; an unreadable state falls back to version 1 and -1,
                // which writes nothing.
                FileInputStream fin = new FileInputStream(oldState.getFileDescriptor());
                DataInputStream fdin = new DataInputStream(fin);
                try {
                    version = fdin.readInt();
                    lastUserId = fdin.readLong();
                } catch (IOException ioe) {
                    version = 1;
                    lastUserId = -1;
                } finally {
                    fdin.close();
                    fin.close();
                }
            }
        }
        writeStateHeader(newState, version, lastUserId);
        getLogger().i("backup completed");
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode,
                          ParcelFileDescriptor newState) throws IOException {
        getLogger().i("Checking restore state");
        long lastUserId = -1;
        // Each entity must be either read or skipped before the next header can be read.
        while (data.readNextHeader()) {
            String key = data.getKey();
            int dataSize = data.getDataSize();

            if ("ru.calvovel.android.backup_user".equals(key)) {
                getLogger().i("logs4support::", "Restoring user from backup");
                //restore account state;
                byte[] dataBuf = new byte[dataSize];
                data.readEntityData(dataBuf, 0, dataSize);
                ByteArrayInputStream baStream = new ByteArrayInputStream(dataBuf);
                DataInputStream dataInputStream = new DataInputStream(baStream);
                User profile = new User();
                // Fields are read in exactly the order onBackup wrote them; sid, login type id and
                // the two trailing strings are read only to move past them.
                lastUserId = dataInputStream.readLong();
                boolean isAotouser = dataInputStream.readBoolean();
                profile.setIsTemporaryAccount(isAotouser);
                // An auto user is restored with id 0, any other user with the saved id.
                profile.setUserId(isAotouser ? 0 : lastUserId);
                profile.setLogin(dataInputStream.readUTF());
                String password = dataInputStream.readUTF();
                dataInputStream.readUTF();
                dataInputStream.readInt();
                profile.setCountry(dataInputStream.readUTF());
                profile.setCurrency(dataInputStream.readUTF());
                dataInputStream.readUTF();
                dataInputStream.readUTF();
                // In read-free mode, or when the login or password is empty, nothing is scheduled;
                // these returns also skip writing newState and reading any later entities.
                if (appConfigurationProvider.getValue().getAppConfiguration().isReadFree()) {
                    return;
                }
                if (TextUtils.isEmpty(profile.getLogin()) || TextUtils.isEmpty(password)) {
                    return;
                }

                // The worker gets the login, password and auto-user flag as input data and runs
                // only once a network connection is available.
                Data workerData = new Data.Builder()
                        .putString("ru.calvovel.android.BackupWorker.PARAM_LOGIN", profile.getLogin())
                        .putString("ru.calvovel.android.BackupWorker.PARAM_PASSWORD", password)
                        .putBoolean("ru.calvovel.android.BackupWorker.PARAM_AUTO_USER", profile.isAutoUser())
                        .build();
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();

                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(BackupWorker.class)
                        .setConstraints(constraints)
                        .setInputData(workerData)
                        .build();
                WorkManager.getInstance(this).enqueue(workRequest);
            } else {
                data.skipEntityData();
            }
        }
        // Records the restored user id with version 1; if no user entity was found, lastUserId
        // stays -1 and nothing is written.
        writeStateHeader(newState, 1, lastUserId);
        getLogger().i("Restore completed.");
    }

    /**
     * Writes the state as an int version followed by a long user id, the layout onBackup reads
     * back; a user id of -1 means no user and leaves the state file untouched.
     */
    public static void writeStateHeader(ParcelFileDescriptor newBkState, int version, long lastUserId) throws IOException {
        if (lastUserId != -1) {
            FileOutputStream fout = new FileOutputStream(newBkState.getFileDescriptor());
            DataOutputStream dout = new DataOutputStream(fout);
            dout.writeInt(version);
            dout.writeLong(lastUserId);
            dout.close();
            fout.close();
        }
    }
}
