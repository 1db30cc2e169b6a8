package com.ralteria.kpsystem.mail;

import android.content.Context;

import com.ralteria.kpsystem.R;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends the app's mails over SMTP to the mail host of the settings, logged in as user. The calls
 * block, so callers run them off the main thread.
 */
public class MailSender {

    private final String user;
    private final Session session;

    public MailSender(Context context, final String user, final String password) {
        this.user = user;
        Properties properties = new Properties();
        properties.put("mail.smtp.host", context.getString(R.string.mail_host));
        properties.put("mail.smtp.port", String.valueOf(context.getResources().getInteger(R.integer.mail_port)));
        properties.put("mail.smtp.auth", "true");
        session = Session.getInstance(properties, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(user, password);
            }
        });
    }

    /**
     * Mails the details of a query and its payment status to recipient.
     */
    public void sendPaymentMail(String name, String email, String mobile, String gender, String dob, String tob,
                                String place, String pincode, String status, String query, String recipient,
                                String subject) throws MessagingException {
        String body = "Name: " + name
                + "\nE-mail: " + email
                + "\nMobile: " + mobile
                + "\nGender: " + gender
                + "\nDate of birth: " + dob
                + "\nTime of birth: " + tob
                + "\nPlace of birth: " + place
                + "\nPin code: " + pincode
                + "\nPayment status: " + status
                + "\nQuery: " + query;
        send(recipient, null, subject, body);
    }

    /**
     * Tells recipient that the query was cancelled; replies go to replyTo.
     */
    public void sendCancellationMail(String replyTo, String recipient) throws MessagingException {
        send(recipient, replyTo, "Query cancelled",
                "Your query has been cancelled because its payment was not completed.");
    }

    /**
     * Tells recipient that the query was received; replies go to replyTo.
     */
    public void sendSuccessMgs(String replyTo, String recipient, String subject) throws MessagingException {
        send(recipient, replyTo, subject,
                "Your query has been received. Our astrologer will answer it soon.");
    }

    private void send(String recipient, String replyTo, String subject, String body) throws MessagingException {
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(user));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipient));
        if (replyTo != null) {
            message.setReplyTo(InternetAddress.parse(replyTo));
        }
        message.setSubject(subject);
        message.setText(body, "UTF-8");
        Transport.send(message);
    }
}
