/*
 * Shows one row per chat from a list of ChatItem. onBindViewHolder picks the row's name from the
 * group name or the title, depending on isGroup. It then shows either a saved PNG icon from
 * external storage or a colored first-letter badge. A tap on a row opens MessagesActivity, and a
 * long press asks for confirmation before deleting. The tap and long-press handlers act only when
 * clickListener or longClickListener is set, and each must then be a MainActivity, because each is
 * cast to one.
 */
package app.messages;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import info.syviren.recover.MainActivity;
import info.syviren.recover.MessagesActivity;
import info.syviren.recover.R;

import app.listeners.DeleteChatClickListener;
import app.listeners.EmptyDialogClickListener;

import apps.PackageNames;

import java.io.File;
import java.util.ArrayList;

final public class ContactAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Held by reference, not copied: the adapter reads this list on every count and bind, and the
     * delete dialog is handed the same list.
     */
    public final ArrayList<ChatItem> contacts;
    public ContactAdapter.ContactClickListener clickListener;
    public ContactAdapter.ContactLongClickListener longClickListener;

    public ContactAdapter(Context context, ArrayList<ChatItem> contacts) {
        this.inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.item_contact, viewGroup, false);
        return new ContactViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;

        ChatItem chatItem = contacts.get(position);

        String nombreicono;
        // isGroup 1 uses the group name and isGroup 0 uses the title; any other value gives no
        // name, which sends the bind into the empty branch, so nothing in the row is set.
        if (chatItem.isGroup == 1)
            nombreicono = chatItem.groupName;
        else if (chatItem.isGroup == 0)
            nombreicono = chatItem.title;
        else
            nombreicono = null;

        if (nombreicono == null || nombreicono.length() == 0) {

        } else {
            // primero comprobar el icono en el almacenamiento local externo
            String archivoicono = this.context.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "icons" + File.separator + chatItem.packageId + "_" + nombreicono + ".png";
            // Icons are looked up as icons/<packageId>_<name>.png under the app's external DCIM
            // files directory; for package 2 and name Team that is icons/2_Team.png.
            if (new File(archivoicono).exists()) {
                Drawable d = Drawable.createFromPath(archivoicono);
                contactViewHolder.iconImage.setImageDrawable(d);
                contactViewHolder.iconImage.setVisibility(View.VISIBLE);
                contactViewHolder.iconLetter.setVisibility(View.GONE);
            } else {
                // Without a saved icon, the first character of the name is shown (Team gives T)
                // over a background tinted with the color PackageNames.colorForName returns for
                // that name.
                contactViewHolder.iconLetter.setVisibility(View.VISIBLE);
                contactViewHolder.iconLetter.setText("" + nombreicono .charAt(0));

                // INVISIBLE rather than GONE keeps the image's space in the layout while the
                // letter is shown.
                contactViewHolder.iconImage.setVisibility(View.INVISIBLE);
                Drawable d = this.context.getResources().getDrawable(R.drawable.notification_icon_background, null);
                d.setColorFilter(PackageNames.colorForName(this.context, nombreicono), PorterDuff.Mode.SRC_ATOP);
                contactViewHolder.iconLetter.setBackground(d);
            }

            // notificacion
            contactViewHolder.contactName.setText(nombreicono);
            // Count and date are set only for rows that have a name.
            contactViewHolder.messageCount.setText("" + chatItem.messageCount);
            contactViewHolder.lastMessage.setText(PackageNames.formatDate(chatItem.date));
        }

    }

    public interface ContactClickListener {
    }

    public interface ContactLongClickListener {
    }

    final public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView iconLetter;
        public ImageView iconImage;
        public TextView contactName;
        public TextView messageCount;
        public TextView lastMessage;

        public ContactViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            this.iconImage = view.findViewById(R.id.ivIcon);
            this.iconLetter = view.findViewById(R.id.tvIcon);
            this.contactName = view.findViewById(R.id.tvContact);
            this.messageCount = view.findViewById(R.id.tvNumMessages);
            this.lastMessage = view.findViewById(R.id.tvLastMessage);
        }

        @Override
        public final void onClick(View view) {
            if (clickListener != null) {
                int position = getAdapterPosition();
                // The listener is cast to MainActivity and used as the context that starts
                // MessagesActivity.
                Context activity = (MainActivity) clickListener;
                ChatItem chatItem = contacts.get(position);

                // The chat is passed on as "isGroup#package#name"
                String packageAndContact;
                // Builds the extra as isGroup#package#name: a group in package 3 named Team gives
                // 1#3#Team, a single chat uses its title instead, and any other isGroup value
                // passes null.
                if (chatItem.isGroup == 0)
                    packageAndContact = chatItem.isGroup + "#" + chatItem.packageId + "#" + chatItem.title;
                else if (chatItem.isGroup != 1)
                    packageAndContact = null;
                else
                    packageAndContact = chatItem.isGroup + "#" + chatItem.packageId + "#" + chatItem.groupName;

                Intent intent = new Intent(activity, MessagesActivity.class);
                intent.putExtra("key_package_and_contact", packageAndContact);
                activity.startActivity(intent);
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            if (longClickListener != null) {
                int position = getAdapterPosition();
                // A long press needs longClickListener to be a MainActivity, which hosts the
                // dialog and is handed to the delete listener.
                MainActivity activity = (MainActivity) longClickListener;

                // Ask before deleting the chat
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(R.drawable.ic_delete_24);
                builder.setTitle(R.string.delete_chats);
                builder.setMessage(R.string.sure_delete_chat);
                // The delete listener receives the shared list and the position read at the moment
                // of the long press.
                DeleteChatClickListener deleteListener = new DeleteChatClickListener(activity, contacts, position);
                builder.setPositiveButton(R.string.yes, deleteListener);
                EmptyDialogClickListener cancelListener = new EmptyDialogClickListener();
                builder.setNegativeButton(R.string.no, cancelListener);
                builder.create().show();
            }
            // Returns true even without a listener, so the long press is consumed and no click
            // follows it.
            return true;
        }
    }
}
