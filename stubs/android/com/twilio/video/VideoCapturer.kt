// Stand-in for Twilio Video's capturer interface (the real one feeds camera frames to native WebRTC):
// here a capturer is only the source a local video track was created with.
package com.twilio.video

interface VideoCapturer
